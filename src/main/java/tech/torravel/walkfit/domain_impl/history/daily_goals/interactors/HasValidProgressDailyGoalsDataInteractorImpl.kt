/*
 * Takes a single snapshot of the repository's goals for a date range rather than watching it,
 * since first() suspends only until the flow's first emission. An empty range yields false.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.history.daily_goals.interactors.HasValidProgressDailyGoalsDataInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class HasValidProgressDailyGoalsDataInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : HasValidProgressDailyGoalsDataInteractor {

    /** True when a goal stored between start and end, both inclusive, has any steps. */
    suspend fun hasValidProgressData(start: LocalDate, end: LocalDate): Boolean =
        repository.observeGoals(start, end).first().any { it.steps > 0 }
}
