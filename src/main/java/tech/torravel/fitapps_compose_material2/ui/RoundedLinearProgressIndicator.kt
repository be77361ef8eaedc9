package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_foundation.BasicRoundedLinearProgressIndicator

/**
 * [BasicRoundedLinearProgressIndicator] with Material defaults: the theme's primary colour for the
 * progress, and the same colour at 24% alpha for the track.
 */
@Composable
fun RoundedLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color = MaterialTheme.colors.primary,
    trackColor: Color = progressColor.copy(alpha = 0.24f),
) = BasicRoundedLinearProgressIndicator(
    progress = progress,
    trackColor = trackColor,
    progressColor = progressColor,
    modifier = modifier,
)
