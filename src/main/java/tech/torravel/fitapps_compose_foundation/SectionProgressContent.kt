/*
 * Captures every argument of a sectioned linear progress indicator so that the call can be
 * replayed later as a plain composable invocation.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentList

/**
 * The values are fixed at construction, so the indicator only changes when a new instance is
 * created with different values.
 */
public class SectionProgressContent(
    private val sectionWeights : PersistentList<Float>,
    private val selectedSection: Int,
    private val color: Color,
    private val modifier: Modifier,
    private val height: Dp,
    private val cornerSize: CornerSize,
    private val backgroundColor: Color,
    private val progress: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val changedBits: Int,
) {

    @Composable
    operator fun invoke() {
        // The stored color is passed as progressColor; the other values keep their names.
        BasicSectionLinearProgressIndicator(
            sectionWeights = sectionWeights,
            selectedSection = selectedSection,
            progressColor = color,
            modifier = modifier,
            height = height,
            cornerSize = cornerSize,
            backgroundColor = backgroundColor,
            progress = progress,
            animationSpec = animationSpec,
        )
    }
}
