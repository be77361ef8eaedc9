/*
 * Holds one day's streak state: progress, rest-day and valid-history flags, an optional streak
 * award, and a streak flag.
 */
package tech.torravel.walkfit.domain.streaks.models

import java.time.LocalDate
import tech.torravel.walkfit.models.awards.AwardType

data class StreakDayInfo(
    val day: LocalDate,
    val progress: Float,
    val hasValidHistory: Boolean,
    val isRestDay: Boolean,
    val awardType: AwardType.StreakAwardType?,
    val isStreak: Boolean,
)
