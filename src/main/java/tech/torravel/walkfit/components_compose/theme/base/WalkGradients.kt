package tech.torravel.walkfit.components_compose.theme.base

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object WalkGradients {

    /**
     * Three evenly spaced stops: transparent at the top, then `j` from the middle down, so the
     * fade covers the upper half. It reads MaterialTheme, so it must be called from composition.
     */
    @Composable
    fun primaryGradient(): Brush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            MaterialTheme.colors.j,
            MaterialTheme.colors.j,
        )
    )

    /**
     * Starts at 1% alpha rather than fully transparent and reaches full `j` at the bottom.
     */
    @Composable
    fun scrimGradient(): Brush = Brush.verticalGradient(
        listOf(
            MaterialTheme.colors.j.copy(alpha = 0.01f),
            MaterialTheme.colors.j,
        )
    )

}
