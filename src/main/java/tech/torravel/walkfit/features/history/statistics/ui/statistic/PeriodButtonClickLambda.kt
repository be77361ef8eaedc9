/*
 * Handles a period button: it logs the chosen PeriodRange's key as the period parameter, then
 * stores the range in the view model's periodRange.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Suppress("ktlint:standard:no-empty-file")
internal class PeriodButtonClickLambda(
    private val viewModel: StatisticsViewModel,
) : Function1<PeriodRange, Unit> {
    override fun invoke(it: PeriodRange) {
        viewModel.analyticsTracker.trackEventWithParams(
            "activity__period_button__click",
            "period" to it.key,
        )

        viewModel.periodRange.value = it
    }
}
