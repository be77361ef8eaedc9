package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.streaks.interactors.ShowStreakMotivationNotificationIfNeedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.helpers.StreakNotificationHelperImpl

@Bound
class ShowStreakMotivationNotificationIfNeedInteractorImpl(
    private val streakNotificationHelper: StreakNotificationHelperImpl,
    private val getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
) : ShowStreakMotivationNotificationIfNeedInteractor {
    override suspend fun showMotivationNotificationIfNeeded() {
        // Reads only the current value and stops collecting, so each call checks today's goal
        // once.
        getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow()
            .first()
            ?.let {
                streakNotificationHelper.handleDailyGoal(it)
            }
    }
}
