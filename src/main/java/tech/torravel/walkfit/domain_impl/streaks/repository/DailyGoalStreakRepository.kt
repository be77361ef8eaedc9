package tech.torravel.walkfit.domain_impl.streaks.repository

import java.io.Serializable
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

interface DailyGoalStreakRepository {
    suspend fun saveStreaks(list: ArrayList<DailyGoalStreak>)
    suspend fun deleteStreaks(list: ArrayList<DailyGoalStreak>)
    suspend fun updateStreaks(list: List<DailyGoalStreak>)
    /**
     * Called with startDate on or before endDate. startDate may be an earlier streak's start date.
     */
    suspend fun refreshStreaksBetween(startDate: LocalDate, endDate: LocalDate)
    suspend fun getStepsGoal(date: LocalDate): Int?
    suspend fun getStreakForDate(localDate: LocalDate): DailyGoalStreak?
    fun observeStreaks(): Flow<List<DailyGoalStreak>>
    fun observeStreaksBetween(startDate: LocalDate, endDate: LocalDate): Flow<List<DailyGoalStreak>>
    suspend fun getRecentStreaks(limit: Int): List<DailyGoalStreak>
    suspend fun getAllStreaks(): List<DailyGoalStreak>
    suspend fun getStreakStatistics(): Serializable
    fun observeStreakForDate(date: LocalDate): Flow<DailyGoalStreak?>
    fun observeLatestStreakBefore(date: LocalDate): Flow<DailyGoalStreak?>
}
