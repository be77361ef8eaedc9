/*
 * Holds one daily goal streak: its start and end dates, a duration and a sync flag. It is marked
 * immutable for Compose.
 */
package tech.torravel.walkfit.models.streaks

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class DailyGoalStreak(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val duration: Int,
    val isSynced: Boolean
)
