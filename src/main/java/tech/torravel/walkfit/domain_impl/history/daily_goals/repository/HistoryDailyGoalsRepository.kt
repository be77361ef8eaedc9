package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.other.Order

/**
 * The observe functions are plain calls returning a Flow; every other member suspends and needs a
 * coroutine.
 */
interface HistoryDailyGoalsRepository {

    suspend fun countGoals(startDate: LocalDate, endDate: LocalDate): Int

    suspend fun deleteGoalById(id: String)

    suspend fun getGoalProgress(date: LocalDate): Int?

    suspend fun getGoalsSorted(limit: Int, sinceDate: LocalDate, order: Order): List<HistoryDailyGoal>

    /**
     * Unlike the other Flow getters, this one suspends, so even obtaining the Flow needs a
     * coroutine.
     */
    suspend fun getGoalStatus(date: LocalDate): Flow<Boolean?>

    suspend fun getUnsentGoals(): List<HistoryDailyGoal>

    suspend fun hasGoalOn(date: LocalDate): Boolean

    suspend fun markGoalSent(date: LocalDate)

    fun observeAllGoals(): Flow<List<HistoryDailyGoal>>

    fun observeFilteredGoals(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Flow<List<HistoryDailyGoal>>

    fun observeGoalsFrom(fromDate: LocalDate): Flow<List<HistoryDailyGoal>>

    /**
     * The element type is a star projection, so collectors must cast each item themselves with no
     * compile-time check.
     */
    fun observeGoalStatuses(startDate: LocalDate, endDate: LocalDate): Flow<*>

    fun observeGoals(startDate: LocalDate, endDate: LocalDate): Flow<List<HistoryDailyGoal>>

    fun observeGoalsInRange(startDate: LocalDate, endDate: LocalDate): Flow<List<HistoryDailyGoal>>

    fun observeGoalsPage(startDate: LocalDate, endDate: LocalDate, limit: Int): Flow<List<HistoryDailyGoal>>

    fun observeGoalsWithIntraday(startDate: LocalDate, endDate: LocalDate): Flow<*>

    fun observeGoalsWithStatus(startDate: LocalDate, endDate: LocalDate): Flow<*>

    fun observeHistoryTrendDays(type: String, to: String?): Flow<*>

    fun observeUnsyncedGoals(): Flow<List<HistoryDailyGoal>>

    suspend fun saveGoal(goal: HistoryDailyGoal)

    suspend fun saveGoals(goals: List<HistoryDailyGoal>)

    suspend fun deleteGoalsByDate(date: LocalDate)

    suspend fun getGoalByDate(date: LocalDate): HistoryDailyGoal?
}
