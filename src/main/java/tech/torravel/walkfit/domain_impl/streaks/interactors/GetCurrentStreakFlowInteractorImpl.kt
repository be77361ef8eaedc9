/*
 * Emits the most recent daily-goal streak for the current date, switching to a new repository
 * query each time the date provider emits a new date. If the query for the current date yields
 * null, it falls back to a second query one day earlier.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.GetCurrentStreakFlowInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

@Bound
class GetCurrentStreakFlowInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
    private val currentLocalDateProvider: CurrentLocalDateProvider
) : GetCurrentStreakFlowInteractor {
    override operator fun invoke(): Flow<DailyGoalStreak?> {
        // flatMapLatest cancels the previous day's queries when the date changes, so only the
        // newest date's results reach collectors.
        return currentLocalDateProvider.dateFlow.flatMapLatest { currentDate ->
            repository.observeLatestStreakBefore(currentDate).flatMapLatest { lastStreak ->
                if (lastStreak != null) {
                    // The inner flatMapLatest also drops the fallback query as soon as the first
                    // query emits a non-null streak.
                    flowOf(lastStreak)
                } else {
                    // No streak for today yet: fall back to the one from the previous day
                    repository.observeLatestStreakBefore(currentDate.minusDays(1))
                }
            }
        }
    }
}
