/*
 * Reminder condition that passes only while today's daily goal is not yet achieved, querying the
 * interactor implementation class directly.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractorImpl

class DailyGoalNotAchievedCondition(private val isTodayDailyGoalAchievedInteractor: IsTodayDailyGoalAchievedInteractorImpl) :
    ReminderConditionProvider {

    override suspend fun canShow(): Boolean {
        return !isTodayDailyGoalAchievedInteractor.isAchievedToday()
    }
}
