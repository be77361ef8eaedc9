/*
 * Reports a chart swipe for an index, with swipe set to the signed days from today to that item's
 * end date.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

@Suppress("ktlint:standard:no-empty-file")
internal class ChartSwipeLambda(
    private val viewModel: StatisticsViewModel,
    private val periodItems: MutableState<PersistentList<StatisticsPerPeriodItem>>,
) : Function1<Int, Unit> {
    override fun invoke(localIndex: Int) {
        // The swipe key separates this event from taps sent through the same call; an end date
        // tomorrow gives 1.
        viewModel.trackGraphButtonClick(
            "swipe" to ChronoUnit.DAYS.between(
                LocalDate.now(),
                periodItems.value[localIndex].endDate,
            ).toInt(),
        )
    }
}
