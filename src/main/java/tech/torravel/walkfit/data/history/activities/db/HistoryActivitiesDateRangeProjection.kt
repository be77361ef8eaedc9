/*
 * Holds the oldest and newest createdAt values returned by getDateRange.
 */
package tech.torravel.walkfit.data.history.activities.db

data class HistoryActivitiesDateRangeProjection(
    val oldestDate: String,
    val newestDate: String
)
