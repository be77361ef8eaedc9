package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.drawAccompanistWormIndicator
import tech.torravel.fitapps_compose_foundation.drawFoundationWormIndicator

/**
 * [count] dots of [dotSize] in [inactiveColor], [spacing] apart, with the current page shown as a
 * worm of [wormWidth] in [activeColor] that stretches while the pager scrolls.
 */
@Composable
fun WormHorizontalPagerIndicator(
    pagerState: PagerState,
    count: Int,
    activeColor: Color = MaterialTheme.colors.primary,
    modifier: Modifier = Modifier,
    inactiveColor: Color = activeColor.copy(alpha = 0.24f),
    dotSize: Dp = 8.dp,
    spacing: Dp = dotSize,
    wormWidth: Dp = dotSize,
    animationSpec: AnimationSpec<Float> = spring(),
) = drawFoundationWormIndicator(
    pagerState = pagerState,
    pageCount = count,
    selectedColor = activeColor,
    modifier = modifier,
    color = inactiveColor,
    dotSize = dotSize,
    selectedDotSize = wormWidth,
    spacing = spacing,
    spec = animationSpec,
)

/** The same indicator for an accompanist pager. */
@Composable
fun WormHorizontalPagerIndicator(
    pagerState: com.google.accompanist.pager.PagerState,
    modifier: Modifier = Modifier,
    count: Int = pagerState.pageCount,
    activeColor: Color = MaterialTheme.colors.primary,
    inactiveColor: Color = activeColor.copy(alpha = 0.24f),
    dotSize: Dp = 8.dp,
    spacing: Dp = dotSize,
    wormWidth: Dp = dotSize,
    animationSpec: AnimationSpec<Float> = spring(),
) = drawAccompanistWormIndicator(
    pagerState = pagerState,
    selectedColor = activeColor,
    modifier = modifier,
    pageCount = count,
    color = inactiveColor,
    dotSize = dotSize,
    selectedDotSize = wormWidth,
    spacing = spacing,
    spec = animationSpec,
)
