/*
 * Declares a non-suspending enqueue operation that takes a single LocalDate.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

interface EnqueueDailySendDailyGoalsInteractor {
    fun enqueue(date: LocalDate)
}
