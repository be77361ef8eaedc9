/*
 * Asks getGoalCompletionInteractor for the Distance goal type on the plan-start date; a null date
 * skips the call and yields null.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor

suspend fun SendGoalStatusDailyIfNeedInteractor.startPlanDistanceCompletion(date: LocalDate?): Float? {
    return date?.let {
        getGoalCompletionInteractor(
            selectDay = date,
            goalType = GetGoalCompletionInteractor.GoalType.Distance,
        )
    }
}
