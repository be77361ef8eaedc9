/*
 * Holds the settings of a color-stop arc progress and, when invoked inside a composition, renders
 * BasicArcProgressColors with them, so the configuration can be built once and called later as a
 * composable.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.Pair

class BasicArcProgressColorsContent(
    private val colors: Array<Pair<Float, Color>>,
    private val strokeWidth: Float,
    private val trackColor: Color,
    private val modifier: Modifier,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val arcProgress: Float,
    private val arcInset: Float,
    private val progressColor: Color,
    private val radius: Float,
    private val thickness: Float
) {

    @Composable
    operator fun invoke() {
        // The spread operator passes each fraction-to-color pair as a separate vararg argument, in
        // array order.
        BasicArcProgressColors(
            colors = *colors,
            arcProgress = arcProgress,
            progressColor = progressColor,
            trackColor = trackColor,
            modifier = modifier,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            arcInset = arcInset,
            strokeWidth = strokeWidth,
            radius = radius,
            thickness = thickness
        )
    }
}
