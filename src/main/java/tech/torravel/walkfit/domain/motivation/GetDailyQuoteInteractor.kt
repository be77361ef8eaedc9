/*
 * Declares a suspending lookup that returns the motivation quote for a given date.
 */
package tech.torravel.walkfit.domain.motivation

import java.time.LocalDate
import tech.torravel.walkfit.models.motivation.MotivationQuote

interface GetDailyQuoteInteractor {
    suspend fun getDailyQuote(date: LocalDate): MotivationQuote
}
