/*
 * Draws an empty circle, Dimens.Indicators.indicatorSize across with a 2 dp outline. The outline
 * colour animates between the selected colour and the Walk unselected border colour when
 * `selected` changes. There is no click handling, and the caller's modifier is applied before size
 * and border.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.selectedColor
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
fun CircleIndicator(selected: Boolean, modifier: Modifier) {
    // animateColorAsState starts from the first target it receives, so the first composition shows
    // the final colour without animating. Later changes animate toward the new target.
    val color = animateColorAsState(
        if (selected) {
            selectedColor()
        } else {
            MaterialTheme.colors
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.unselectedBorder
        }
    ).value

    Box(
        modifier = modifier
            .size(Dimens.Indicators.indicatorSize)
            .border(2.dp, color, CircleShape)
    )
}
