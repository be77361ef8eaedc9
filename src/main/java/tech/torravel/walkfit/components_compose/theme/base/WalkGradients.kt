package tech.torravel.walkfit.components_compose.theme.base

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object WalkGradients {

    /**
     * Three evenly spaced stops: transparent at the top, then the surface colour from the middle down, so the
     * fade covers the upper half. It reads MaterialTheme, so it must be called from composition.
     */
    @Composable
    fun primaryGradient(): Brush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            MaterialTheme.colors.surface,
            MaterialTheme.colors.surface,
        )
    )

    /**
     * Starts at 1% alpha rather than fully transparent and reaches the full surface colour at the bottom.
     */
    @Composable
    fun scrimGradient(): Brush = Brush.verticalGradient(
        listOf(
            MaterialTheme.colors.surface.copy(alpha = 0.01f),
            MaterialTheme.colors.surface,
        )
    )

    /** Backgrounds under bottom bars and buttons: the primary gradient. */
    @Composable
    fun bottomBarBackground(): Brush = primaryGradient()

    @Composable
    fun bottomButtonBackground(): Brush = primaryGradient()

    @Composable
    fun buttonBackground(): Brush = primaryGradient()
}
