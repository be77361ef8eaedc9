/*
 * Asks getGoalCompletionInteractor for the Time goal type on the signup date and passes its
 * nullable Float result straight back.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor

suspend fun SendGoalStatusDailyIfNeedInteractor.signupTimeCompletion(signUpDate: LocalDate): Float? {
    return getGoalCompletionInteractor(
        selectDay = signUpDate,
        goalType = GetGoalCompletionInteractor.GoalType.Time,
    )
}
