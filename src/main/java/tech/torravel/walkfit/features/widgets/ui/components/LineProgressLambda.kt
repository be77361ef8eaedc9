/*
 * Holds a line progress's size, stroke width, modifier and colours so that invoke can draw it
 * again through LineProgress, passing the values in the same order.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier

class LineProgressLambda(
    val width: Float,
    val height: Float,
    val strokeWidth: Float,
    val modifier: GlanceModifier,
    val foregroundColor: Color,
    val backgroundColor: Color,
) {
    @Composable
    operator fun invoke() {
        LineProgress(width, height, strokeWidth, modifier, foregroundColor, backgroundColor)
    }
}
