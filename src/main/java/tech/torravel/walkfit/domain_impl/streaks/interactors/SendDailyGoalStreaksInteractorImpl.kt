/*
 * Passes a list of daily goal streaks straight to the streak repository to be sent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.SendDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

@Bound
class SendDailyGoalStreaksInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository
) : SendDailyGoalStreaksInteractor {
    /**
     * Suspends until the repository's sendStreaks returns, and adds no filtering or changes to the
     * list.
     */
    override suspend fun send(streaks: List<DailyGoalStreak>) {
        repository.sendStreaks(streaks)
    }
}
