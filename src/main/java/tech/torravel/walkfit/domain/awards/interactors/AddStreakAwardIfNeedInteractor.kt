/*
 * Declares one suspending call taking a date, a nullable previous DailyGoalStreak and a checked
 * flag.
 */
package tech.torravel.walkfit.domain.awards.interactors

import java.time.LocalDate
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

interface AddStreakAwardIfNeedInteractor {
    suspend fun addStreakAwardIfNeed(date: LocalDate, previousStreak: DailyGoalStreak?, isStreakChecked: Boolean )
}
