/*
 * Suspending contract that takes one LocalDate and returns nothing.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

@Suppress("unused")
interface AddEmptyDailyGoalInteractor {
    suspend operator fun invoke(date: LocalDate)
}
