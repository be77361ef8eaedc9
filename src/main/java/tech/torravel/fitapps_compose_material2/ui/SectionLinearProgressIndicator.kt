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
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_compose_foundation.BasicSectionLinearProgressIndicator

/**
 * A linear progress split into [sectionCount] equal sections with [gapSize] between them: sections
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
) = SectionLinearProgressIndicator(
    sectionWeights = List(sectionCount) { 1f }.toPersistentList(),
    currentIndex = currentIndex,
    modifier = modifier,
    color = color,
    cornerSize = CornerSize(cornerSize),
    backgroundColor = backgroundColor,
    progress = progress,
    gapSize = gapSize,
    animationSpec = animationSpec,
)

/**
 * Sections sized by [sectionWeights]: those before [currentIndex] are full, the current one is
 * filled to [progress], the rest show only [backgroundColor].
 */
@Composable
fun SectionLinearProgressIndicator(
    sectionWeights: PersistentList<Float>,
    currentIndex: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    height: Dp = 4.dp,
    cornerSize: CornerSize = CornerSize(2.dp),
    backgroundColor: Color = color.copy(alpha = 0.24f),
    progress: Float = 1f,
    gapSize: Dp = 4.dp,
    animationSpec: AnimationSpec<Float> = tween(),
) = BasicSectionLinearProgressIndicator(
    sectionWeights = sectionWeights,
    selectedSection = currentIndex,
    progressColor = color,
    modifier = modifier,
    height = height,
    cornerSize = cornerSize,
    backgroundColor = backgroundColor,
    progress = progress,
    gapSize = gapSize,
    animationSpec = animationSpec,
)
