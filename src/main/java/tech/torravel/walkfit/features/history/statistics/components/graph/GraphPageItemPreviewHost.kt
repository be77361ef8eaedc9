/*
 * Hosts an interactive preview of a single graph page. The host object renders the content
 * composable for one item. That composable keeps the previous, current and next items in
 * remembered state, wires the goal info back into itself, and offers a button that swaps all three
 * items to trigger recomposition.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

private class GraphPageItemPreviewHost(
    private val item: StatisticsPerPeriodItem,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        ThemedSurface {
            GraphPageItemPreviewContent(item)
        }
    }
}

/**
 * The remember blocks have no keys, so a later change to item does not reset prev, current or
 * next.
 */
@Composable
private fun GraphPageItemPreviewContent(item: StatisticsPerPeriodItem) {
    val range = item.periodRange

    // Built from the day before the current item's start date, using the same period range.
    var prev by remember {
        mutableStateOf(
            StatisticsPerPeriodItem.create(
                item.startDate.minusDays(1),
                range,
            ),
        )
    }

    var current by remember {
        mutableStateOf(item)
    }
    // Built from the day after the current item's end date, using the same period range.
    var next by remember {
        mutableStateOf(
            StatisticsPerPeriodItem.create(
                item.endDate.plusDays(1),
                range,
            ),
        )
    }

    Column {
        // This one state is passed as pagerState, and onRangeChange writes into it. Whatever
        // GraphPageItem reports is therefore fed straight back to it on the next recomposition.
        val sharedInfo = remember {
            mutableStateOf(StatisticsDailyGoalInfo())
        }

        // The width fills the parent, and the fixed aspect ratio derives the height from that
        // width.
        GraphPageItem(
            showGoal = true,
            currentItem = current,
            previousItem = prev,
            nextItem = next,
            pagerState = sharedInfo,
            onRangeChange = { sharedInfo.value = it },
            onRefresh = {},
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1384616f),
        )

        // Each item is rebuilt from its own end date and range. Assigning the state variables
        // makes GraphPageItem recompose with the new items.
        WalkButton(
            text = "refresh",
            onClick = {
                current = StatisticsPerPeriodItem.create(
                    current.endDate,
                    current.periodRange,
                )
                next = StatisticsPerPeriodItem.create(
                    next.endDate,
                    next.periodRange,
                )
                prev = StatisticsPerPeriodItem.create(
                    prev.endDate,
                    prev.periodRange,
                )
            },
        )
    }
}
