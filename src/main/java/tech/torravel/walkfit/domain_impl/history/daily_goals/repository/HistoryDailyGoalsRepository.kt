package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.AverageMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalDaysStats
import tech.torravel.walkfit.models.history.daily_goals.HistoryGoalDaysAchievedStats
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.SummaryMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.other.Order

/**
 * The observe functions are plain calls returning a Flow; every other member suspends and needs a
 * coroutine.
 */
interface HistoryDailyGoalsRepository {

    /** The earliest stored goal date, null while there is none. */
    fun getOldestDailyGoalDateFlow(): Flow<LocalDate?>

    /** How many days of the inclusive range reached each goal. */
    fun getGoalDaysAchievedStatsFlow(startDate: LocalDate, endDate: LocalDate): Flow<HistoryGoalDaysAchievedStats>

    /** Averages and best days of the inclusive range. */
    fun getDaysStatsPerPeriodFlow(startDate: LocalDate, endDate: LocalDate): Flow<HistoryDailyGoalDaysStats>

    /** Monthly averages with their goals over the inclusive range. */
    fun getProgressMonthlyDailyGoalsFlow(startDate: LocalDate, endDate: LocalDate): Flow<List<ProgressMonthlyHistoryDailyGoal>>

    suspend fun countGoals(startDate: LocalDate, endDate: LocalDate): Int

    suspend fun deleteGoalById(id: String)

    suspend fun getGoalProgress(date: LocalDate): Int?

    suspend fun getGoalsSorted(page: Int, sinceDate: LocalDate?, order: Order): List<HistoryDailyGoal>

    /**
     * Unlike the other Flow getters, this one suspends, so even obtaining the Flow needs a
     * coroutine.
     */
    suspend fun getGoalStatus(date: LocalDate): Flow<Boolean?>

    suspend fun hasGoalOn(date: LocalDate): Boolean

    fun observeFilteredGoals(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Flow<List<HistoryDailyGoal>>

    /**
     * The element type is a star projection, so collectors must cast each item themselves with no
     * compile-time check.
     */
    fun observeGoalStatuses(startDate: LocalDate, endDate: LocalDate): Flow<*>

    fun observeGoals(startDate: LocalDate, endDate: LocalDate): Flow<List<HistoryDailyGoal>>

    /** Every stored day with the goals of the plan in force on it, newest first. */
    fun getDailyGoalsFlow(): Flow<List<ProgressHistoryDailyGoal>>

    fun observeGoalsInRange(startDate: LocalDate, endDate: LocalDate): Flow<List<HistoryDailyGoal>>

    fun observeGoalsPage(startDate: LocalDate, endDate: LocalDate, limit: Int): Flow<List<HistoryDailyGoal>>

    fun observeGoalsWithIntraday(startDate: LocalDate, endDate: LocalDate): Flow<*>

    fun observeGoalsWithStatus(startDate: LocalDate, endDate: LocalDate): Flow<*>

    suspend fun saveGoal(goal: HistoryDailyGoal)

    suspend fun saveGoals(goals: List<HistoryDailyGoal>)

    suspend fun deleteGoalsByDate(date: LocalDate)

    suspend fun getGoalByDate(date: LocalDate): HistoryDailyGoal?

    /** The stored goals from the yyyy-MM-dd date on, that date included, oldest first. */
    suspend fun getDailyGoals(startDate: String): List<HistoryDailyGoal>

    /** Sends the goals' day totals to the backend. */
    suspend fun sendDailyGoals(goals: List<HistoryDailyGoal>)

    /** The date's goal with its progress, or null when none is stored. */
    suspend fun getProgressDailyGoal(date: LocalDate): ProgressHistoryDailyGoal?

    /** The latest date with recorded steps, or null when there is none. */
    suspend fun getLastDateWithSteps(): LocalDate?

    /** Emits the date's goal with its progress on every change, null while none is stored. */
    fun getProgressDailyGoalFlow(date: LocalDate): Flow<ProgressHistoryDailyGoal?>

    /** The goals with their progress between the yyyy-MM-dd dates, both inclusive, oldest first. */
    fun getProgressDailyGoalsByPeriodFlow(from: String, to: String): Flow<List<ProgressHistoryDailyGoal>>

    /** Average percent of each goal met from the date onward, or null when no day has a plan. */
    suspend fun getStepsGoalCompletion(date: LocalDate): Float?

    suspend fun getCaloriesGoalCompletion(date: LocalDate): Float?

    suspend fun getDistanceGoalCompletion(date: LocalDate): Float?

    suspend fun getTimeGoalCompletion(date: LocalDate): Float?

    /** Per-month averages of the goals between start and end, both inclusive, oldest month first. */
    fun getAverageMonthlyHistoryDailyGoals(start: LocalDate, end: LocalDate): Flow<List<AverageMonthlyHistoryDailyGoal>>

    /** Per-month maxima of the goals between start and end, both inclusive, oldest month first. */
    fun getSummaryMonthlyHistoryDailyGoals(start: LocalDate, end: LocalDate): Flow<List<SummaryMonthlyHistoryDailyGoal>>
}
