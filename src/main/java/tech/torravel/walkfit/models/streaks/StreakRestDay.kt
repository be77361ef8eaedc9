/*
 * Records a single rest day's date and whether it has been synced.
 */
package tech.torravel.walkfit.models.streaks

import java.time.LocalDate

data class StreakRestDay(
    val date: LocalDate,
    val isSynced: Boolean
)
