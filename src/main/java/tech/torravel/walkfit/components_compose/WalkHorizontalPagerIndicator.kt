/*
 * Draws a worm-style page indicator for a Compose `PagerState`, with one dot per page. The active
 * dot uses the theme primary colour and inactive dots use `indicatorInactive` from
 * `WalkExtraColors`. It throws if the current theme does not provide `WalkExtraColors`.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.WormHorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
public fun WalkHorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    currentPage: Int = pagerState.currentPage
) {

    val color = MaterialTheme.colors.primary

    // The cast and throw fail the composition whenever `LocalExtraColors` holds anything other
    // than `WalkExtraColors`.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The single value 6 sets both dot size and spacing in dp, so changing it changes both
    // together.
    val first = 6f
    val scrollDistanceSelector = colors.indicatorInactive

    // pagerCount follows the page count of pagerState.
    WormHorizontalPagerIndicator(
        pagerState = pagerState,
        count = pagerState.pageCount,
        activeColor = color,
        modifier = modifier,
        inactiveColor = scrollDistanceSelector,
        dotSize = first.dp,
        spacing = first.dp,
    )
}
