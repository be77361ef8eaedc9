/*
 * Takes a single current value of today's daily goal flow and, when that value is not null, hands
 * it to StreakNotificationHelper.handleDailyGoal.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.streaks.interactors.ShowStreakMotivationNotificationIfNeedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.StreakNotificationHelper

@Bound
class ShowStreakMotivationNotificationIfNeedInteractorImpl @Inject constructor(
    private val streakNotificationHelper: StreakNotificationHelper,
    private val getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
) : ShowStreakMotivationNotificationIfNeedInteractor {
    override suspend fun showMotivationNotificationIfNeeded() {
        // first() suspends until the flow emits once and then stops collecting, so this reads one
        // snapshot instead of observing later changes.
        getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow()
            .first()
            ?.let {
                // A null goal skips this call entirely.
                streakNotificationHelper.handleDailyGoal(it)
            }
    }
}
