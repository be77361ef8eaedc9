/*
 * Renders one pager page by picking that page's item and its neighbours from items and passing
 * them to GraphPageItem. It marks whether the page is the pager's current one. Pages write the
 * popup's info into the shared dailyGoalInfo state through a setter, and all pages share
 * popupState and onClick.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

private class GraphPagerItemContent(
    private val items: PersistentList<StatisticsPerPeriodItem>,
    private val pagerState: PagerState,
    private val popupState: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val dailyGoalInfo: MutableState<StatisticsDailyGoalInfo>,
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // This throws if page is outside items, so the pager's page count must match items.size.
        val item = items[page]
        // getOrNull returns null at the ends. For example, page 0 has no prevItem, and the last
        // page has no nextItem.
        val nextItem = items.getOrNull(page + 1)
        val prevItem = items.getOrNull(page - 1)
        // Only the page equal to currentPage is selected. During a swipe this flips only when
        // currentPage changes.
        val isSelected = page == pagerState.currentPage

        GraphPageItem(
            isSelected = isSelected,
            item = item,
            nextItem = nextItem,
            prevItem = prevItem,
            popupState = popupState,
            setDailyGoalInfo = remember {
                { newDailyGoalInfo: StatisticsDailyGoalInfo ->
                    dailyGoalInfo.value = newDailyGoalInfo
                }
            },
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize(1f)
        )
    }
}
