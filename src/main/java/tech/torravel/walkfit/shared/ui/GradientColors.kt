package tech.torravel.walkfit.shared.ui

import androidx.compose.ui.graphics.Color

/**
 * Stops at 0 and 1, so the gradient spans the whole drawn area.
 */
object GradientColors {

    /**
     * Gradient color stops used for UI gradient backgrounds
     */
    val colorStops = arrayOf(
        0.0f to Color(0xFFFFB76F),
        1.0f to Color(0xFFDC4B4B),
    )
}
