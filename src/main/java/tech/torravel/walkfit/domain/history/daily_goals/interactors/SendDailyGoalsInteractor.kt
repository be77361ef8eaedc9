/*
 * Declares a suspending send operation that takes a single LocalDate.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

interface SendDailyGoalsInteractor {
    suspend fun send(date: LocalDate)
}
