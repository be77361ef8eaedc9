/*
 * Builds the BMI info section inside an existing constraint layout: a cropped body image pinned to
 * the end side and three info items stacked in the space at its start. Each item gets a constraint
 * object that links it to the image and to its neighbours. The three items form a vertical chain,
 * with the first tied to the parent top and the last to the parent bottom. Images and texts come
 * from sectionState; the first two items use fixed icons, and the third takes its icon from the
 * state.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import tech.torravel.walkfit.R

/**
 * Content of the BMI info constraint layout: a body image on the end side and
 * three info items stacked beside it.
 */
@Composable
internal fun BmiInfoSectionLayoutContent(
    layoutScope: ConstraintLayoutScope,
    sectionState: BmiInfoSectionState,
) {
    // constrainAs is only available on ConstraintLayoutScope, so every modifier below is built
    // inside this apply.
    layoutScope.apply {
        val image = createRef()
        val lifestyleItem = createRef()
        val exerciseItem = createRef()
        val icon = createRef()

        // At 160.dp wide and a width-to-height ratio of 0.65, the image is about 246.dp tall; Crop
        // fills that box and cuts off whatever overflows.
        Image(
            painter = painterResource(id = sectionState.bodyRes),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image, BmiInfoImageConstraints)
                .width(160.dp)
                .aspectRatio(0.65f),
            contentScale = ContentScale.Crop,
        )

        // remember, keyed on the references, reuses each constraint object across recompositions
        // and builds a new one only when a reference it uses changes.
        BmiInfoItem(
            iconRes = R.drawable.walkdesign_vector_onboardingbmi_stats_components_infoitem_info_illustrations_icons_cup,
            textRes = R.string.bmi_lifestyle,
            metContent = stringResource(id = sectionState.lifestyleRes),
            modifier = Modifier.constrainAs(
                lifestyleItem,
                remember(image, exerciseItem) { BmiInfoTextConstraints(image, exerciseItem) },
            ),
        )

        BmiInfoItem(
            iconRes = R.drawable.walkdesign_vector_onboardingbmi_stats_components_infoitem_info_illustrations_icons_shoe,
            textRes = R.string.meta,
            metContent = stringResource(id = sectionState.exerciseRes),
            modifier = Modifier.constrainAs(
                exerciseItem,
                remember(image, lifestyleItem, icon) { BmiInfoMiddleConstraints(image, lifestyleItem, icon) },
            ),
        )

        BmiInfoItem(
            iconRes = sectionState.activeLevelIconRes,
            textRes = R.string.active_level,
            metContent = stringResource(id = sectionState.activeLevelRes),
            modifier = Modifier.constrainAs(
                icon,
                remember(image, exerciseItem) { BmiInfoIconConstraints(image, exerciseItem) },
            ),
        )
    }
}
