/*
 * Declares an enqueue call taking two LocalDate values and a Duration, returning nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.Duration
import java.time.LocalDate

interface EnqueueSendDailyGoalStreakInteractor {
    fun enqueue(
        date: LocalDate,
        workoutDate: LocalDate,
        workoutTime: Duration,
    )
}
