/*
 * Tracks the length of the current streak, which is the streak stored for today or, while today
 * has none, the one stored for yesterday. That way a running streak still shows before today's
 * entry exists. The outer flatMapLatest restarts both lookups whenever the date provider emits a
 * new day and cancels the old ones.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.GetCurrentStreakDurationInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class GetCurrentStreakDurationInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : GetCurrentStreakDurationInteractor {

    /**
     * Example: with no streak for today and a 5-day streak yesterday, the flow emits 5. Once
     * today's streak is saved with duration 6, the inner flatMapLatest switches to emitting 6.
     */
    fun observeCurrentStreakDuration(): Flow<Int> =
        currentLocalDateProvider.dateFlow.flatMapLatest { date ->
            repository.observeStreakForDate(date).flatMapLatest { todayStreak ->
                if (todayStreak != null) {
                    // This emits once. A later change to today's streak arrives as a new
                    // repository emission, which this block then handles again.
                    flowOf(todayStreak.duration)
                } else {
                    // No streak for today yet: fall back to yesterday's, or 0
                    repository.observeStreakForDate(date.minusDays(1)).map { yesterdayStreak ->
                        yesterdayStreak?.duration ?: 0
                    }
                }
            }
        }
}
