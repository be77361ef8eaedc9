package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A linear progress split into [sectionCount] sections with [gapSize] between them: sections
 * before [currentIndex] are full, the current one is filled to [progress], the rest are empty.
 */
@Composable
fun SectionLinearProgressIndicator(
    currentIndex: Int,
    sectionCount: Int,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f),
    cornerSize: Dp = 2.dp,
    gapSize: Dp = 4.dp,
    animationSpec: AnimationSpec<Float> = tween(),
) {
    val animatedProgress by animateFloatAsState(progress.coerceIn(0f, 1f), animationSpec, label = "section progress")
    val shape = RoundedCornerShape(cornerSize)
    Row(
        modifier = modifier.height(4.dp),
        horizontalArrangement = Arrangement.spacedBy(gapSize),
    ) {
        repeat(sectionCount) { index ->
            val fill = when {
                index < currentIndex -> 1f
                index == currentIndex -> animatedProgress
                else -> 0f
            }
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .background(backgroundColor)
            ) {
                Box(Modifier.fillMaxWidth(fill).fillMaxHeight().background(color))
            }
        }
    }
}
