/*
 * Draws a segmented linear progress bar as a Row of weighted boxes spaced by gapSize. Each box is
 * clipped to the rounded shape, painted with backgroundColor, and holds an inner box filled from
 * the start to a fraction of its width. Sections before selectedSection are full, the selected one
 * uses the animated progress and later ones stay empty, so only the selected section animates when
 * progress changes.
 */
package tech.torravel.fitapps_compose_foundation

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList

/**
 * Sections sized by [sectionWeights]: those before [selectedSection] are full, the current one is
 * filled to [progress], the rest show only [backgroundColor].
 */
@Composable
fun BasicSectionLinearProgressIndicator(
    sectionWeights: PersistentList<Float>,
    selectedSection: Int,
    progressColor: Color,
    modifier: Modifier = Modifier,
    height: Dp = 4.dp,
    cornerSize: CornerSize = CornerSize(2.dp),
    backgroundColor: Color = progressColor.copy(alpha = 0.24f),
    progress: Float = 1f,
    gapSize: Dp = 4.dp,
    animationSpec: AnimationSpec<Float> = tween(),
) {
    // Coercing before animating keeps the target within 0..1, so a progress of 1.3 animates to
    // 1.0.
    val animatedProgress by animateFloatAsState(progress.coerceIn(0f, 1f), animationSpec, label = "section progress")
    val shape = RoundedCornerShape(cornerSize)
    Row(
        modifier = modifier.height(height),
        horizontalArrangement = Arrangement.spacedBy(gapSize),
    ) {
        // Widths split what is left after the gaps in proportion to the weights, and
        // Modifier.weight requires each one above zero. For example, weights 1, 1 and 2 in 200 px
        // with two 4 px gaps give 48, 48 and 96 px.
        sectionWeights.forEachIndexed { index, weight ->
            val fill = when {
                // A selectedSection below 0 leaves every section empty, and one at or past the
                // last index fills them all.
                index < selectedSection -> 1f
                // With selectedSection 1 and progress 0.5, the first section is full, the second
                // is half filled and the third is empty.
                index == selectedSection -> animatedProgress
                else -> 0f
            }
            Box(
                Modifier
                    .weight(weight)
                    .fillMaxHeight()
                    .clip(shape)
                    .background(backgroundColor)
            ) {
                // The outer clip also shapes this fill, so its start follows the section's rounded
                // corners while a partial fill ends square.
                Box(Modifier.fillMaxWidth(fill).fillMaxHeight().background(progressColor))
            }
        }
    }
}
