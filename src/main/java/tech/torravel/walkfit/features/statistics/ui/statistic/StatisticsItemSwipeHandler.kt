/*
 * Logs a pager analytics event for the page at an index, along with how many days that page's date
 * lies from today. It reads the current list at each call and never changes it.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

// kind 0 reports a pager navigation click, any other kind a pager swipe.
class StatisticsItemSwipeHandler(
    val viewModel: StatisticsViewModel,
    val itemsState: MutableState<PersistentList<StatisticsPerPeriodItem>>,
    val kind: Int,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Past dates give negative offsets: a page dated yesterday gives -1 and today gives 0. An
        // index outside the list throws.
        val daysFromToday = ChronoUnit.DAYS.between(LocalDate.now(), itemsState.value[index].date).toInt()
        when (kind) {
            0 -> viewModel.logPagerEvent("date" to daysFromToday)
            else -> viewModel.logPagerEvent("swipe" to daysFromToday)
        }
    }
}
