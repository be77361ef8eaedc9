/*
 * Pairs a date with an Int count and a Double distance whose unit is not stated.
 */
package tech.torravel.walkfit.models.history.activities

import java.time.LocalDate

data class HistoryActivityMonthSummary(
    val date: LocalDate,
    val count: Int,
    val distance: Double,
)
