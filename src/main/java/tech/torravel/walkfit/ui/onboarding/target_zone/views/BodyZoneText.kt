/*
 * Draws a selectable text chip whose background, border and text colours animate together when
 * `selected` changes. Taps are only reported through `onClick`, so the caller owns the flag and
 * must pass the new value back for the colours to move. The chip expects Walk-specific theme
 * values: if they are missing, the lookups below throw IllegalStateException.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_core.utils.selectedColor
import tech.torravel.fitapps_compose_core.utils.selectedTextColor
import tech.torravel.fitapps_compose_core.utils.unselectedSurfaceColor
import tech.torravel.fitapps_compose_core.utils.unselectedTextColor
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun BodyZoneText(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One transition drives all three colours, so they start and finish animating in step; the
    // label only names it in animation tooling.
    val transition = updateTransition(selected, label = "BodyZoneTextTag")

    val backgroundColor by transition.animateColor { isSelected ->
        if (isSelected) {
            selectedColor()
        } else {
            unselectedSurfaceColor()
        }
    }

    val borderColor by transition.animateColor { isSelected ->
        if (isSelected) {
            selectedColor()
        } else {
            MaterialTheme.colors
            // Only the unselected border needs the Walk-specific colour set. Any other
            // LocalExtraColors implementation makes the as? cast yield null, which throws here.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.unselectedBorder
        }
    }

    val textColor by transition.animateColor { isSelected ->
        if (isSelected) {
            selectedTextColor()
        } else {
            unselectedTextColor()
        }
    }

    Surface(
        modifier = modifier.wrapContentSize(),
        shape = MaterialTheme.shapes.small,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        MaterialTheme.typography
        // subtitleLarge exists only on WalkExtraTypography, so any other provided typography fails
        // at once with IllegalStateException.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // clickable comes before padding, so taps register anywhere in the padded 14 by 6 dp area
        // around the text. The explicit 24.sp lineHeight takes precedence over the style's line
        // height.
        Text(
            text = text,
            modifier = Modifier
                .clickable { onClick() }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            color = textColor,
            lineHeight = 24.sp,
            style = extraTypography.subtitleLarge
        )
    }
}
