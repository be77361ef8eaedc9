/*
 * Draws the tab row indicator under the tab that matches the pager's current page, in the theme
 * primary color; tabPositions is indexed by page, so a page beyond that list throws.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TabIndicator(
    private val pagerState: PagerState,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) {
                // tabIndicatorOffset is an extension declared inside TabRowDefaults, which is why
                // the with block is needed.
                Modifier.tabIndicatorOffset(
                    currentTabPosition = tabPositions[pagerState.currentPage],
                )
            },
            color = MaterialTheme.colors.primary,
        )
    }
}
