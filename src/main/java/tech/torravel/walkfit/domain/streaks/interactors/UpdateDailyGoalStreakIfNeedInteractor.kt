/*
 * Declares a suspending operator that takes a LocalDate and two Int values, steps and prevSteps,
 * and returns a Boolean.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.LocalDate

interface UpdateDailyGoalStreakIfNeedInteractor {
    suspend operator fun invoke(date: LocalDate, steps: Int, prevSteps: Int): Boolean
}
