/*
 * Asks getGoalCompletionInteractor for the Distance goal type on the signup date and passes its
 * nullable Float result straight back.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor

suspend fun SendGoalStatusDailyIfNeedInteractor.signupDistanceCompletion(signUpDate: LocalDate): Float? {
    return getGoalCompletionInteractor(
        selectDay = signUpDate,
        goalType = GetGoalCompletionInteractor.GoalType.Distance,
    )
}
