package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList

/**
 * Captures one SectionLinearProgressIndicator call. sectionWeights is a PersistentList, so the
 * captured weights cannot change between replays.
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
) : Function2<Composer, Int, Unit> {
  // Restarts the composable with the captured arguments.
  override fun invoke(p1: Composer, p2: Int): Unit {
    // Only changedFlags has bit 0 forced on; changedFlags2 goes through as given.
    val a = RecomposeScopeImplKt.a(changedFlags or 1)
    SectionLinearProgressIndicator(sectionWeights, sectionSpacing, modifier, trackColor, height,
        cornerRadius, backgroundColor, gap, animationSpec, p1, a, changedFlags2)
  }
}
