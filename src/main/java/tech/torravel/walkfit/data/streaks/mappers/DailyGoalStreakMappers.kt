/*
 * Converts a view row into the domain streak. LocalDate.parse accepts only ISO yyyy-MM-dd text and
 * throws DateTimeParseException on anything else.
 */
package tech.torravel.walkfit.data.streaks.mappers

import java.time.LocalDate
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDatabaseView
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

internal fun DailyGoalStreakDatabaseView.toDailyGoalStreak(): DailyGoalStreak = DailyGoalStreak(
    startDate = LocalDate.parse(startDate),
    endDate = LocalDate.parse(endDate),
    duration = duration,
    isSynced = isSynced,
)
