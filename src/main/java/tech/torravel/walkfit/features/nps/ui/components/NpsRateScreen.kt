/*
 * Renders a rating screen with a centered title, a row of ten tappable numbered circles and a
 * submit button. The composable holds no rating state: the caller passes the current rating,
 * receives each tapped value through onRatingChange, and must recompose with the new rating for
 * the highlight to move. Each circle drives its fill, border and text colors from one transition
 * keyed to whether it is selected. Submitting is possible only once the rating is above zero.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import tech.torravel.fitapps_compose_core.utils.selectedTextColor
import tech.torravel.fitapps_compose_core.utils.unselectedTextColor
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The rating uses 1 to 10, with 0 meaning nothing chosen yet. The surrounding theme must supply
 * WalkExtraColors and WalkExtraTypography, or composition throws.
 */
@Composable
fun NpsRateScreen(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    onSubmitClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The safe cast turns any other LocalExtraColors implementation into null, so the elvis throws
    // instead of failing later at a color lookup.
    val colorsExtra = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Number of circles, and so the highest value a tap can report: index 9 reports 10.
    val arrange = 10
    // Same guard as for colors, so typography styles such as titleLarge can be read without casts
    // below.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier
                .padding(top = 40.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.nps_rate_app, stringResource(R.string.app_name)),
            style = typography.titleLarge,
        )
        MediumContentAlphaProvider {
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One circle per rating value; values up to the current rating are highlighted
            repeat(arrange) { index ->
                val isSelectedCheck = rating > index
                // Each circle gets its own transition, so only circles whose selected state flips
                // animate. For example, with rating 3, indices 0, 1 and 2 satisfy rating > index
                // and are selected; index 3 and above are not.
                val transition = updateTransition(
                    targetState = isSelectedCheck,
                    label = "Rating animation transition",
                )
                // The unselected fill comes from a color resource rather than the theme, so it can
                // differ per resource configuration.
                val backgroundColor by transition.animateColor {
                    if (it) {
                        colorsExtra.accent
                    } else {
                        colorResource(R.color.adaptive_tranparent)
                    }
                }
                // A selected circle's border matches its fill, so only unselected circles show a
                // visible outline ring.
                val borderColor by transition.animateColor {
                    if (it) {
                        colorsExtra.accent
                    } else {
                        colorsExtra.outline
                    }
                }
                // Text colors come from shared helpers so the digit stays readable against both
                // the accent fill and the unselected fill.
                val textColor by transition.animateColor {
                    if (it) {
                        selectedTextColor()
                    } else {
                        unselectedTextColor()
                    }
                }
                val shapeImpl = CircleShape
                // Clicking comes after clip, so the touch ripple stays inside the circle. The
                // callback reports the one-based value, so tapping index 4 sends 5.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(backgroundColor, shapeImpl)
                        .clip(shapeImpl)
                        .border(1.dp, borderColor, shapeImpl)
                        .clickable { onRatingChange(index + 1) },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label depends only on index, so remember keeps the string across
                    // recompositions caused by rating changes.
                    Text(
                        text = remember(index) { (index + 1).toString() },
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = typography.subtitleMedium,
                    )
                }
            }
        }
        // Submission stays disabled until a rating above zero is set; rating 0 keeps it Disabled,
        // and any value from 1 to 10 enables it.
        InnerWalkButton(
            text = stringResource(R.string.submit_1),
            onClick = onSubmitClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .fillMaxWidth(),
            state = if (rating > 0) ButtonState.Enabled else ButtonState.Disabled,
        )
    }
}
