/*
 * Declares a suspending restoreRestDays that takes two LocalDate values, startExclusiveDate and
 * includingDate, and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.LocalDate

interface RestoreRestDaysInteractor {
    suspend fun restoreRestDays(
        startExclusiveDate: LocalDate,
        includingDate: LocalDate,
    )
}
