/*
 * Reports a graph button click for a chart index, with date set to the signed days from today to
 * that item's end date.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

@Suppress("ktlint:standard:no-empty-file")
internal class ChartDateClickLambda(
    private val viewModel: StatisticsViewModel,
    private val periodItems: MutableState<PersistentList<StatisticsPerPeriodItem>>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.trackGraphButtonClick(
            "date" to ChronoUnit.DAYS.between(
                LocalDate.now(),
                periodItems.value[index].endDate,
            ).toInt(),
        )
    }
}
