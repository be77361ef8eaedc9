/*
 * Carries two dates; nothing here checks that oldestDate comes before newestDate.
 */
package tech.torravel.walkfit.models.history.activities

import java.time.LocalDate

data class HistoryActivitiesDateRange(
    val oldestDate: LocalDate,
    val newestDate: LocalDate
)
