/*
 * Stores the inputs of a SectionLinearProgressIndicator call and issues that call again from a
 * composable invoke.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList

/**
 * Height is kept as a plain Float and turned into Dp only when invoke runs; for example, 4f
 * becomes 4.dp.
 */
public class SectionLinearProgressComposable(
  private val sectionWeights: PersistentList<Float>,
  private val sectionSpacing: Int,
  private val modifier: Modifier,
  private val trackColor: Color,
  private val height: Float,
  private val cornerRadius: CornerSize,
  private val backgroundColor: Color,
  private val gap: Float,
  private val animationSpec: AnimationSpec<Float>,
  private val changedFlags: Int,
  private val changedFlags2: Int,
) {
  // Restarts the composable with the captured arguments.
  @Composable
  operator fun invoke() {
    // Arguments up to gap go by position, so their order must match the indicator's parameters;
    // animationSpec is passed by name.
    SectionLinearProgressIndicator(sectionWeights, sectionSpacing, modifier, trackColor, height.dp,
        cornerRadius, backgroundColor, gap, animationSpec = animationSpec)
  }
}
