/*
 * Defines storage and sync access to daily goal streaks keyed by LocalDate, with suspend reads and
 * writes, paged loading and Flow observers for reactive views.
 */
package tech.torravel.walkfit.domain_impl.streaks.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.streaks.DailyGoalStreak
import tech.torravel.walkfit.models.streaks.DailyGoalStreakLoadResult

interface DailyGoalStreakRepository {
    suspend fun saveStreaks(list: ArrayList<DailyGoalStreak>)
    suspend fun deleteStreaks(dates: List<LocalDate>)
    suspend fun sendStreaks(streaks: List<DailyGoalStreak>)
    /**
     * The streak update calls this once a goal is newly met, with the start from the previous
     * day's streak and the end from the current day's streak.
     */
    suspend fun refreshStreaksBetween(startDate: LocalDate, endDate: LocalDate)
    suspend fun getStepsGoal(date: LocalDate)
    suspend fun getStreakForDate(localDate: LocalDate): DailyGoalStreak?
    fun observeStreaks(): Flow<List<DailyGoalStreak>>
    fun observeStreaksBetween(startDate: LocalDate, endDate: LocalDate): Flow<List<DailyGoalStreak>>
    suspend fun loadStreaks(page: Int): DailyGoalStreakLoadResult
    suspend fun getAllStreaks(): List<DailyGoalStreak>
    suspend fun getNotSyncedStreaks(): List<DailyGoalStreak>
    fun observeStreakForDate(date: LocalDate): Flow<DailyGoalStreak?>
    fun observeLatestStreakBefore(date: LocalDate): Flow<DailyGoalStreak?>
}
