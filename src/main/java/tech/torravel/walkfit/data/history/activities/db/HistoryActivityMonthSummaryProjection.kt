/*
 * Receives one getMonthSummaries row: date, activity count and summed distance.
 */
package tech.torravel.walkfit.data.history.activities.db

data class HistoryActivityMonthSummaryProjection(
    val date: String,
    val count: Int,
    val distance: Double
)
