/*
 * Wraps a WormHorizontalPagerIndicator call so it can be replayed from a single object, for either
 * of two pager state types. Each public constructor fixes kind and stores its state under the
 * shared ScrollableState type. Invoke then casts the state back and calls the matching overload,
 * with modifier in a different argument position for each.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The constructor is private, so kind always matches the stored state's real type, which the casts
 * in invoke depend on.
 */
public class WormPagerIndicatorComposable private constructor(
  private val kind: Int,
  private val pagerState: ScrollableState,
  private val count: Int,
  private val activeColor: Color,
  private val modifier: Modifier,
  private val inactiveColor: Color,
  private val dotSize: Dp,
  private val spacing: Dp,
  private val wormWidth: Dp,
  private val animationSpec: AnimationSpec<Float>,
  private val changedFlags: Int,
  private val changedFlags2: Int,
) {
  public constructor(
    pagerState: PagerState,
    count: Int,
    activeColor: Color,
    modifier: Modifier,
    inactiveColor: Color,
    dotSize: Dp,
    spacing: Dp,
    wormWidth: Dp,
    animationSpec: AnimationSpec<Float>,
    changedFlags: Int,
    changedFlags2: Int,
  ) : this(1, pagerState, count, activeColor, modifier, inactiveColor, dotSize, spacing, wormWidth,
      animationSpec, changedFlags, changedFlags2)

  /**
   * Takes modifier before count, mirroring the accompanist overload's parameter order.
   */
  public constructor(
    pagerState: com.google.accompanist.pager.PagerState,
    modifier: Modifier,
    count: Int,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    spacing: Dp,
    wormWidth: Dp,
    animationSpec: AnimationSpec<Float>,
    changedFlags: Int,
    changedFlags2: Int,
  ) : this(0, pagerState, count, activeColor, modifier, inactiveColor, dotSize, spacing, wormWidth,
      animationSpec, changedFlags, changedFlags2)

  // kind 0 holds an accompanist pager state, any other value a foundation one.
  @Composable
  operator fun invoke(): Unit = when (kind) {
    0 -> {
      val state = pagerState as com.google.accompanist.pager.PagerState
      WormHorizontalPagerIndicator(state, modifier, count, activeColor, inactiveColor, dotSize,
          spacing, wormWidth, animationSpec)
    }
    else -> {
      val state = pagerState as PagerState
      // Here modifier follows activeColor, matching the foundation overload.
      WormHorizontalPagerIndicator(state, count, activeColor, modifier, inactiveColor, dotSize,
          spacing, wormWidth, animationSpec)
    }
  }

}
