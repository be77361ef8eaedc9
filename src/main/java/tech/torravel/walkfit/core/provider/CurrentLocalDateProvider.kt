/*
 * Exposes the current date both as an observable state flow and on demand.
 */
package tech.torravel.walkfit.core.provider

import java.time.LocalDate

import kotlinx.coroutines.flow.StateFlow

interface CurrentLocalDateProvider {
    val dateFlow: StateFlow<LocalDate>

    fun get(): LocalDate
}
