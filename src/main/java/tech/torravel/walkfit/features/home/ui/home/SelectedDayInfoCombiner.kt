/*
 * Serves as a combine transform that joins workout data and a motivation quote into a
 * SelectedDayInfo, stamping each result with the date fixed at construction.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import tech.torravel.walkfit.features.home.ui.home.HomeViewModel.SelectedDayInfo
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class SelectedDayInfoCombiner(
    private val date: LocalDate
) : suspend (HomeEvent.DataUpdated.WorkoutData, MotivationQuote) -> SelectedDayInfo {

    /**
     * Used with combine, it runs whenever either source emits, once both have emitted at least
     * once.
     */
    override suspend fun invoke(
        data: HomeEvent.DataUpdated.WorkoutData,
        quote: MotivationQuote
    ): SelectedDayInfo = SelectedDayInfo(
        workout = data,
        quote = quote,
        date = date
    )
}
