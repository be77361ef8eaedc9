/*
 * Sends the current and best streak durations to analytics in one call. Current comes from the
 * first emission of the current-streak flow. Best is the largest duration among all streaks the
 * repository returns.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.streaks.interactors.TrackStreakDurationInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class TrackStreakDurationInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val repository: DailyGoalStreakRepository,
    private val getCurrentStreakDurationInteractor: GetCurrentStreakDurationInteractorImpl,
) : TrackStreakDurationInteractor {

    override suspend fun trackStreakDuration() {
        // first() suspends until the flow emits, so the call waits for a value before anything is
        // sent.
        val currentStreak = getCurrentStreakDurationInteractor.observeCurrentStreakDuration().first()
        // maxOfOrNull yields null when there are no streaks, which becomes 0; durations 3, 7 and 2
        // give 7.
        val bestStreak = repository.getAllStreaks().maxOfOrNull { it.duration } ?: 0

        // Both values go out together under the keys current_streak and best_streak.
        analyticsTracker.sendPairs(
            "current_streak" to currentStreak,
            "best_streak" to bestStreak,
        )
    }
}
