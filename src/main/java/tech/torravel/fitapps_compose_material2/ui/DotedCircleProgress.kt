package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import tech.torravel.fitapps_compose_foundation.BasicDotedCircleProgress

/**
 * [BasicDotedCircleProgress] with Material defaults: [progress] of [segmentCount] segments in the
 * theme's primary colour, the rest in the same colour at 24% alpha.
 */
@Composable
fun DotedCircleProgress(
    progress: Int,
    segmentCount: Int,
    strokeWidth: Dp,
    spaceWidth: Dp,
    modifier: Modifier = Modifier,
    progressColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = progressColor.copy(alpha = 0.24f),
) = BasicDotedCircleProgress(
    progress = progress,
    segmentCount = segmentCount,
    progressColor = progressColor,
    modifier = modifier,
    strokeWidth = strokeWidth,
    spaceWidth = spaceWidth,
    backgroundColor = backgroundColor,
)
