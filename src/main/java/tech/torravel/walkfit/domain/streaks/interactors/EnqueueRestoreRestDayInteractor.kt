/*
 * Declares a non-suspending enqueue that takes two LocalDate values, startExclusiveDate and
 * includingDate, plus a Duration, and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.Duration
import java.time.LocalDate

interface EnqueueRestoreRestDayInteractor {
    fun enqueue(
        startExclusiveDate: LocalDate,
        includingDate: LocalDate,
        duration: Duration,
    )
}
