/*
 * Draws a 19dp level icon centred in a box, with 1dp vertical connector lines painted behind it in
 * the theme's backLine colour. The orientation decides which connectors appear: Top leaves out the
 * one above the icon, Bottom leaves out the one below, and any other value draws both. The state
 * picks the drawable and tint: Done gets its own drawable, while Active and Inactive share the
 * default one, and only Active is tinted with the primary colour.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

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
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * The modifier has no default, and the lines run the full height of the box, so the caller's
 * modifier decides how long the connectors are.
 */
@Composable
fun LevelIndicator(
    state: IndicatorState,
    orientation: IndicatorOrientation,
    modifier: Modifier,
) {
    // Composition fails with an IllegalStateException when the provided extra colours are not a
    // WalkExtraColors instance.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val backLineColor = extraColors.backLine

    Box(
        // Connector lines above and below the level icon, skipped at the ends of the list
        modifier = modifier.drawBehind {
            val x = size.width * 0.5f
            val y = size.height * 0.5f
            // This is half the 19dp icon size, so each line stops at the icon's edge. In a
            // 102dp-tall box the centre is at 51dp, the upper line runs from 0 to 41.5dp and the
            // lower one from 60.5 to 102dp.
            val lineHalfHeight = 19.dp.toPx() * 0.5f

            if (orientation != IndicatorOrientation.Top) {
                drawLine(
                    color = backLineColor,
                    start = Offset(x = x, y = 0f),
                    end = Offset(x = x, y = y - lineHalfHeight),
                    strokeWidth = 1.dp.toPx(),
                )
            }

            if (orientation != IndicatorOrientation.Bottom) {
                drawLine(
                    color = backLineColor,
                    start = Offset(x = x, y = y + lineHalfHeight),
                    end = Offset(x = x, y = size.height),
                    strokeWidth = 1.dp.toPx(),
                )
            }
        },
        contentAlignment = Alignment.Center
    ) {
        val icon = when (state) {
            IndicatorState.Inactive,
            IndicatorState.Active -> R.drawable.ic_walk_program_level_default

            IndicatorState.Done -> R.drawable.ic_walk_program_level_done
        }
        // Color.Unspecified makes Icon apply no tint, so Inactive and Done keep the drawable's own
        // colours.
        val tint = if (state == IndicatorState.Active) MaterialTheme.colors.primary else Color.Unspecified

        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(19.dp)
        )
    }
}
