/*
 * Wraps the foundation BasicCircleSlider with Material defaults: the theme's primary color for
 * progress and a 30%-alpha copy of it for the track.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.BasicCircleSlider

/**
 * strokeWidth and backgroundColor become the track's width and color. onProgressChangeFinished is
 * always passed as null, and enabled defaults to false.
 */
@Composable
fun CircleSlider(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 16.dp,
    progressColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = progressColor.copy(alpha = 0.3f),
    enabled: Boolean = false,
    thumbRadius: Dp = 24.dp,
    onDragStart: () -> Unit = {},
    onProgressChange: (Float) -> Unit,
) = BasicCircleSlider(
    progress = progress,
    progressColor = progressColor,
    modifier = modifier,
    trackWidth = strokeWidth,
    trackColor = backgroundColor,
    enabled = enabled,
    thumbRadius = thumbRadius,
    onDragStart = onDragStart,
    onProgressChangeFinished = null,
    onProgressChange = onProgressChange,
)
