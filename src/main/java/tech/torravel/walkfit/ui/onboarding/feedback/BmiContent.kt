/*
 * Composes the BMI section's icon, single-line auto-sized title and description into a
 * ConstraintLayoutScope shared with the enclosing layout, creating fresh references on every
 * recomposition. Writing recomposeTrigger lets a measure policy that reads it remeasure after each
 * composition. The scope's helpersHashCode is captured before reset and compared after all
 * children have declared their constraints, and a difference schedules onLayoutChanged after the
 * composition commits. A WalkExtraTypography must be provided through LocalExtraTypography, or
 * composition throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun BmiContent(
    recomposeTrigger: MutableState<Unit>,
    constraintLayoutScope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    data: BmiDescriptionSectionState,
) {
    // Writing the trigger on every recomposition requests a new measure pass.
    recomposeTrigger.value = Unit
    // reset clears the scope's earlier declarations so createRefs hands out references for this
    // pass; the hash read just before it is the baseline for the change check at the end.
    constraintLayoutScope.run {
        val beginLayoutTrigger = helpersHashCode
        reset()
        val (icon, title, description) = createRefs()

        // Icon
        Icon(
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            painter = painterResource(data.iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        // Title
        val titleModifier = Modifier.constrainAs(
            ref = title,
            constrainBlock = remember(icon) { BmiTitleConstraints(icon) },
        )
        val titleText = stringResource(data.titleRes)
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeTextString(
            modifier = titleModifier,
            text = titleText,
            maxLines = 1,
            style = extraTypography.title,
        )
        MediumContentAlphaProvider {
            // Description
            DescriptionSectionContent(constraintLayoutScope, description, title, icon, data)
        }

        if (helpersHashCode != beginLayoutTrigger) {
            SideEffect(onLayoutChanged)
        }
    }
}
