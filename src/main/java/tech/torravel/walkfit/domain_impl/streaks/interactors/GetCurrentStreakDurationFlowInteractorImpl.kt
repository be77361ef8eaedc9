/*
 * Emits the length of the current daily-goal streak and re-evaluates whenever the current date or
 * the stored streak data changes. Today's streak takes priority, and without one, yesterday's is
 * used.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.GetCurrentStreakDurationFlowInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class GetCurrentStreakDurationFlowInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : GetCurrentStreakDurationFlowInteractor {
    override fun invoke(): Flow<Int> {
        return currentLocalDateProvider.dateFlow
            .flatMapLatest { today ->
                repository.observeStreakForDate(today).map { it?.duration }
                    .flatMapLatest { todayStreakDuration ->
                        // With no streak for today, fall back to yesterday's streak (0 if none)
                        when (todayStreakDuration) {
                            // Example: if today is null and yesterday is 5, it emits 5. If both
                            // are null, it emits 0. If today is 3, it emits 3 without reading
                            // yesterday.
                            null -> repository.observeStreakForDate(today.minusDays(1)).map { it?.duration ?: 0 }
                            else -> flowOf(todayStreakDuration)
                        }
                    }
            }
    }
}
