/*
 * Draws one step marker for a vertical list: a 19dp checkmark icon centered in a box, with 1dp
 * connector lines drawn behind it above and below the icon. The orientation decides which
 * connector is left out, and the state picks the icon's drawable and tint. The line color comes
 * from the extra theme colors.
 */
package tech.torravel.walkfit.features.workout.program.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
fun LevelIndicator(
    state: IndicatorState,
    orientation: IndicatorOrientation,
    modifier: Modifier = Modifier
) {
    // Throws if the extra colors are missing or are not WalkExtraColors, so callers must be inside
    // a theme that supplies that type.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val color = colors.indicatorColor
    // This size sets both the icon size and the gap the lines leave around the center, so the
    // lines always stop at the icon's edge.
    val dotSize = 19.dp
    val lineWidth = 1.dp

    Box(
        modifier = modifier
            .drawBehind {
                // Centre of the box. For example, a 40dp-tall box gives y = 20dp, so the upper
                // line runs from 0 to 10.5dp and the lower one from 29.5dp to 40dp.
                val x = size.width * 0.5f
                val y = size.height * 0.5f

                // Connecting line above the checkmark
                if (orientation != IndicatorOrientation.Top) {
                    drawLine(
                        color = color,
                        start = Offset(x, 0f),
                        end = Offset(x, y - dotSize.toPx() * 0.5f),
                        strokeWidth = lineWidth.toPx()
                    )
                }
                // Connecting line below the checkmark
                if (orientation != IndicatorOrientation.Bottom) {
                    drawLine(
                        color = color,
                        start = Offset(x, y + dotSize.toPx() * 0.5f),
                        end = Offset(x, size.height),
                        strokeWidth = lineWidth.toPx()
                    )
                }
            }, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(
                when (state) {
                    // Only Done has its own drawable; Active and Inactive share one drawable and
                    // differ only in tint.
                    IndicatorState.Done -> R.drawable.ic_checkmark_red_24
                    IndicatorState.Active,
                    IndicatorState.Inactive -> R.drawable.ic_checkmark_inactive_24
                }
            ),
            contentDescription = null,
            tint = when (state) {
                // Color.Unspecified keeps the drawable's own colors, while Active is recolored
                // with the theme primary color.
                IndicatorState.Active -> MaterialTheme.colors.primary
                IndicatorState.Done,
                IndicatorState.Inactive -> Color.Unspecified
            },
            modifier = Modifier.size(dotSize)
        )
    }
}

/**
 * Every preview uses Top, so each shows only the lower connector.
 */
@Preview
@Composable
private fun DonePreview() {
    ThemedSurface {
        LevelIndicator(state = IndicatorState.Done, orientation = IndicatorOrientation.Top)
    }
}

@Preview
@Composable
private fun ActivePreview() {
    ThemedSurface {
        LevelIndicator(state = IndicatorState.Active, orientation = IndicatorOrientation.Top)
    }
}

@Preview
@Composable
private fun InactivePreview() {
    ThemedSurface {
        LevelIndicator(state = IndicatorState.Inactive, orientation = IndicatorOrientation.Top)
    }
}
