/*
 * Observes the daily goals stored up to an end date and fills the gaps. The result has one entry
 * for each day from the first stored goal through end, with an empty goal on any day that has none
 * stored.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class GetProgressDailyGoalsByPeriodInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetProgressDailyGoalsByPeriodInteractor {

    override operator fun invoke(start: LocalDate, end: LocalDate): Flow<List<ProgressHistoryDailyGoal>> {
        return repository.getProgressDailyGoalsByPeriodFlow(start.toString(), end.toString()).map { goals ->
            val startDate = goals.firstOrNull()?.date ?: return@map goals

            // The count includes both ends: a first goal two days before end gives 2 + 1 = 3
            // entries. The first list element is taken as the start, so goals must arrive in
            // ascending date order. Days before that goal are not padded.
            val days = ChronoUnit.DAYS.between(startDate, end) + 1
            // If two goals share a date, associateBy keeps the last one.
            val goalsByDate = goals.associateBy { it.date }

            (0L until days)
                .map { offset ->
                    val currentDate = startDate.plusDays(offset)
                    goalsByDate[currentDate] ?: ProgressHistoryDailyGoal.createEmpty(currentDate)
                }
        }
    }
}
