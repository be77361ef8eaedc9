/*
 * Returns the time-goal completion for a day via the goal-completion interactor, mirroring the
 * steps variant but with the Time type.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor

internal suspend fun startPlanTimeCompletion(
    goalsDate: LocalDate?,
    interactor: SendGoalStatusDailyIfNeedInteractor
): Float? {
    // No date means null, with no lookup.
    val date = goalsDate ?: return null

    return interactor.getGoalCompletionInteractor(
        selectDay = date,
        goalType = GetGoalCompletionInteractor.GoalType.Time
    )
}
