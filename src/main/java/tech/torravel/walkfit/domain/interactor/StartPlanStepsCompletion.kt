/*
 * Returns the steps-goal completion for a day, delegating to the goal-completion interactor held
 * by the passed interactor.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor

internal suspend fun startPlanStepsCompletion(
    goalsDate: LocalDate?,
    interactor: SendGoalStatusDailyIfNeedInteractor
): Float? {
    // A missing date short-circuits to null without querying.
    val date = goalsDate ?: return null

    return interactor.getGoalCompletionInteractor(
        selectDay = date,
        goalType = GetGoalCompletionInteractor.GoalType.Steps,
    )
}
