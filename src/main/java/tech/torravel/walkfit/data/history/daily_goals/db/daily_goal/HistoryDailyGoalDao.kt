/*
 * Reads and deletes per-day goal rows, with every query keyed on text dates in yyyy-MM-dd form, so
 * ranges and comparisons rely on that format sorting as text. Suspend methods run once and return
 * a snapshot, while Flow methods are re-run by Room whenever a table they read changes. Monthly
 * queries group rows by substr(date, 1, 7), the yyyy-MM prefix, and return one projection per
 * month that has rows. Progress queries read the progress_history_daily_goals view, which pairs
 * each goal day with that day's recorded data. Other queries read daily_goals, personal_plan_goals
 * and progress_daily_goal_view directly.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao
import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import tech.torravel.walkfit.data.history.daily_goals.db.stats.GoalDaysAchievedStatsProjection

/**
 * Room generates the body of each abstract query, and BaseDao is parameterised with
 * HistoryDailyGoalEntity, the row type of history_daily_goals.
 */
@Dao
abstract class HistoryDailyGoalDao : BaseDao<HistoryDailyGoalEntity>() {

    /**
     * Picks the goal in effect on date: the newest row not after it, so a day without its own row
     * inherits the last earlier goal. The result is null when every row is later or the table is
     * empty.
     */
    @Query(
        value = """
            SELECT * FROM history_daily_goals
            WHERE date <= :date
            ORDER BY date DESC
            LIMIT 1
        """
    )
    abstract suspend fun loadLatestGoal(date: String): HistoryDailyGoalEntity?

    @Query(
        value = """
            SELECT *
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            ORDER BY date ASC
        """
    )
    /**
     * Runs once and returns the rows of the inclusive range, oldest first. observeGoalsBetween
     * below runs the same query as a Flow.
     */
    abstract suspend fun loadGoalsInRange(
        startDate: String,
        endDate: String,
    ): List<HistoryDailyGoalEntity>

    @Query(
        value = """
            SELECT *
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            ORDER BY date ASC
        """
    )
    /**
     * Re-emits the whole range each time history_daily_goals changes, and emits an empty list when
     * no row falls in it.
     */
    abstract fun observeGoalsBetween(
        startDate: String,
        endDate: String,
    ): Flow<List<HistoryDailyGoalEntity>>

    @Query(
        value = """
            SELECT *
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            ORDER BY date DESC
            LIMIT :limit
        """
    )
    /**
     * Returns at most limit rows of the inclusive range, newest first, so the list holds the last
     * limit goal days of the range rather than the first ones.
     */
    abstract fun observeLatestGoalsBetween(
        limit: Int,
        startDate: String,
        endDate: String,
    ): Flow<List<HistoryDailyGoalEntity>>

    @Query(
        value = """
            SELECT date
            FROM history_daily_goals
            ORDER BY date DESC
        """
    )
    /**
     * Emits every goal date, newest first, with no range bound.
     */
    abstract fun observeGoalDates(): Flow<List<String>>

    @Query(
        value = """
            SELECT date
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            ORDER BY date ASC
        """
    )
    abstract fun observeGoalDatesBetween(
        startDate: String,
        endDate: String,
    ): Flow<List<String>>

    @Query(
        value = """
            SELECT COUNT(*)
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
        """
    )
    /**
     * COUNT(*) without GROUP BY always yields one row, so this emits 0, not an empty result, when
     * the range has no rows.
     */
    abstract fun observeGoalsCountBetween(
        startDate: String,
        endDate: String,
    ): Flow<Int>

    @Query(
        value = """
            SELECT *
            FROM history_daily_goals
            ORDER BY date DESC
            LIMIT 1
        """
    )
    /**
     * Emits null while the table is empty, then the newest row after each change.
     */
    abstract fun observeLatestGoal(): Flow<HistoryDailyGoalEntity?>

    /**
     * Averages each goal field per yyyy-MM month of the inclusive range. ROUND runs before CAST so
     * that halves are not truncated: steps goals 8000 and 8001 average to 8000.5, which ROUND
     * turns into 8001, where CAST alone would give 8000. Months with no rows are absent from the
     * list, not zero.
     */
    @Query(
        value = """
            SELECT 
                substr(date, 1, 7) AS month_start_date,
                -- В GOALS используется поле steps
                CAST(ROUND(AVG(steps)) AS INTEGER) AS avg_steps,
                -- В GOALS используется поле calories
                CAST(ROUND(AVG(calories)) AS INTEGER) AS avg_calories,
                -- В GOALS используется поле distance
                CAST(ROUND(AVG(distance)) AS INTEGER) AS avg_distance,
                -- В GOALS используется поле time
                CAST(ROUND(AVG(time)) AS INTEGER) AS avg_time
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            GROUP BY substr(date, 1, 7)
            ORDER BY month_start_date ASC
        """
    )
    abstract fun observeAverages(
        startDate: String,
        endDate: String,
    ): Flow<List<AverageMonthlyHistoryDailyGoalProjection>>

    @Query(
        value = """
            SELECT *
            FROM history_daily_goals
            WHERE date = :date
            ORDER BY date DESC
            LIMIT 1
        """
    )
    /**
     * date is the primary key, so at most one row matches and the ORDER BY and LIMIT leave the
     * result unchanged.
     */
    abstract suspend fun loadGoalByDate(date: String): HistoryDailyGoalEntity?

    @Query(
        value = """
            SELECT 
                substr(date, 1, 7) AS month_start_date,
                -- В GOALS используется поле steps
                MAX(steps) AS steps,
                -- В GOALS используется поле calories
                MAX(calories) AS calories,
                -- В GOALS используется поле distance
                MAX(distance) AS distance,
                -- В GOALS используется поле time
                MAX(time) AS time
            FROM history_daily_goals
            WHERE date < substr(:date, 1, 7) || '-01'
            GROUP BY substr(date, 1, 7)
            ORDER BY month_start_date ASC
        """
    )
    /**
     * Runs once as a suspend call. It returns per-month maxima of each goal field for months
     * strictly before the month of date: substr(:date, 1, 7) || '-01' builds the first day of that
     * month, so that month and all later ones are left out. Each field's maximum is taken on its
     * own, so one result row can mix values from different days.
     */
    abstract suspend fun observeProgressRange(date: String): List<SummaryMonthlyHistoryDailyGoalProjection>

    @Query(
        value = """
            SELECT 
                substr(date, 1, 7) AS month_start_date,
                MAX(steps) AS steps,
                MAX(calories) AS calories,
                MAX(distance) AS distance,
                MAX(time) AS time
            FROM history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            GROUP BY substr(date, 1, 7)
            ORDER BY month_start_date ASC
        """
    )
    /**
     * Returns the same per-month maxima as observeProgressRange, bounded by the inclusive range
     * and re-emitted on change. The aliases steps, calories, distance and time map straight onto
     * SummaryMonthlyHistoryDailyGoalProjection.
     */
    abstract fun observeSummaryBetween(
        startDate: String,
        endDate: String,
    ): Flow<List<SummaryMonthlyHistoryDailyGoalProjection>>

    @Query(
        value = """
            SELECT *
            FROM progress_history_daily_goals
            WHERE date BETWEEN :startDate AND :endDate
            ORDER BY date ASC
        """
    )
    /**
     * Reads the progress_history_daily_goals view, so each goal day in the range comes paired with
     * that day's recorded data, oldest first.
     */
    abstract fun observeProgressBetween(
        startDate: String,
        endDate: String,
    ): Flow<List<ProgressHistoryDailyGoalDatabaseView>>

    /**
     * Covers every month from the first day of date's month onward, with no upper bound, so later
     * months appear too. AVG skips the NULL data columns the view yields for goal days without
     * recorded data, so those days are left out of the data averages but still count toward the
     * goal averages. Distances keep two decimals, and the other fields are rounded to whole
     * numbers.
     */
    @Query(
        value = """
            SELECT 
                substr(v.date, 1, 7) AS month_start_date,

                CAST(ROUND(AVG(v.steps)) AS INTEGER) AS avg_steps,
                CAST(ROUND(AVG(v.calories)) AS INTEGER) AS avg_calories,
                ROUND(AVG(v.distance), 2) AS avg_distance,
                CAST(ROUND(AVG(v.time)) AS INTEGER) AS avg_time,
                
                CAST(ROUND(AVG(v.stepsGoal)) AS INTEGER) AS avg_steps_goal,
                CAST(ROUND(AVG(v.caloriesGoal)) AS INTEGER) AS avg_calories_goal,
                ROUND(AVG(v.distanceGoal), 2) AS avg_distance_goal,
                CAST(ROUND(AVG(v.timeGoal)) AS INTEGER) AS avg_time_goal

            FROM progress_history_daily_goals AS v
            WHERE v.date >= substr(:date, 1, 7) || '-01'
            GROUP BY substr(v.date, 1, 7)
            ORDER BY month_start_date ASC
        """
    )
    abstract fun observeGoalsForMonth(date: String): Flow<List<ProgressMonthlyHistoryDailyGoalProjection>>

    @Query(
        value = """
            SELECT 
                substr(v.date, 1, 7) AS month_start_date,

                CAST(ROUND(AVG(v.steps)) AS INTEGER) AS avg_steps,
                CAST(ROUND(AVG(v.calories)) AS INTEGER) AS avg_calories,
                ROUND(AVG(v.distance), 2) AS avg_distance,
                CAST(ROUND(AVG(v.time)) AS INTEGER) AS avg_time,
                
                CAST(ROUND(AVG(v.stepsGoal)) AS INTEGER) AS avg_steps_goal,
                CAST(ROUND(AVG(v.caloriesGoal)) AS INTEGER) AS avg_calories_goal,
                ROUND(AVG(v.distanceGoal), 2) AS avg_distance_goal,
                CAST(ROUND(AVG(v.timeGoal)) AS INTEGER) AS avg_time_goal

            FROM progress_history_daily_goals AS v
            WHERE v.date BETWEEN :startDate AND :endDate
            GROUP BY substr(v.date, 1, 7)
            ORDER BY month_start_date ASC
        """
    )
    /**
     * Returns the same monthly averages as observeGoalsForMonth, limited to the inclusive
     * startDate to endDate range.
     */
    abstract fun observeProgressMonthlyBetween(
        startDate: String,
        endDate: String,
    ): Flow<List<ProgressMonthlyHistoryDailyGoalProjection>>

    @Query(
        value = """
            SELECT * FROM history_daily_goals
            WHERE substr(date,1,7) = :month
        """
    )
    /**
     * month must be in yyyy-MM form to equal substr(date,1,7). There is no ORDER BY, so row order
     * is not fixed.
     */
    abstract suspend fun loadGoalsByMonth(month: String): List<HistoryDailyGoalEntity>

    @Query(
        value = """
            SELECT * FROM history_daily_goals
            WHERE date >= :date
            ORDER BY date ASC
        """
    )
    /**
     * Returns the goals from date onward, including date itself, oldest first.
     */
    abstract suspend fun loadGoalsFrom(date: String): List<HistoryDailyGoalEntity>

    /** Every day with its plan's goals (progress_daily_goal_view), newest first. */
    @Query("SELECT `date`, `steps`, `calories`, `distance`, `time`, `calories_goal`, `distance_goal`, `steps_goal`, `time_goal` FROM progress_daily_goal_view ORDER BY date DESC")
    abstract fun observeAllGoals(): Flow<List<ProgressHistoryDailyGoalDatabaseView>>

    /**
     * Reads progress_daily_goal_view, not progress_history_daily_goals, and returns null when date
     * has no row. observeProgressDailyGoal below emits the same row as a Flow.
     */
    @Query("SELECT * FROM progress_daily_goal_view WHERE date = :date LIMIT 1")
    abstract suspend fun getProgressGoalByDate(date: String): ProgressHistoryDailyGoalDatabaseView?

    @Query("SELECT * FROM progress_daily_goal_view WHERE date = :date LIMIT 1")
    abstract fun observeProgressDailyGoal(date: String): Flow<ProgressHistoryDailyGoalDatabaseView?>

    /** The latest date with any steps, or null when no day has steps. */
    @Query("SELECT MAX(date) FROM daily_goals WHERE steps > 0 LIMIT 1")
    abstract suspend fun getLastDateWithSteps(): String?

    /** Emits the earliest goal date, or null while the table is empty. */
    @Query("SELECT date FROM daily_goals ORDER BY date ASC LIMIT 1")
    abstract fun observeOldestDailyGoalDate(): Flow<String?>

    /** Averages and best-day maxima over the inclusive range. */
    @Query("SELECT AVG(steps) as avg_steps, AVG(calories) as avg_calories, AVG(distance) as avg_distance, AVG(time) as avg_time, MAX(steps) as best_day_steps, MAX(calories) as best_day_calories, MAX(distance) as best_day_distance, MAX(time) as best_day_time FROM daily_goals WHERE date >= :startDate AND date <= :endDate")
    abstract fun observeDaysStatsPerPeriod(startDate: String, endDate: String): Flow<DaysStatsProjection?>

    /** Per metric, the days of the inclusive range that reached their goal. */
    @Query("SELECT SUM(case when steps >= steps_goal Then 1 else 0 end) as steps_goal_days_achieved, SUM(case when calories >= calories_goal Then 1 else 0 end) as calories_goal_days_achieved, SUM(case when distance >= distance_goal Then 1 else 0 end) as distance_goal_days_achieved, SUM(case when time >= time_goal Then 1 else 0 end) as time_goal_days_achieved FROM progress_daily_goal_view WHERE date >= :startDate AND date <= :endDate")
    abstract fun observeGoalsAchievedStats(startDate: String, endDate: String): Flow<GoalDaysAchievedStatsProjection?>

    /**
     * Average percent of the plan's goal met per day from startDate onward, each day against the
     * latest plan started by then, rounded to 2 places; null when no day joins a plan.
     */
    @Query("SELECT ROUND(AVG(result), 2) FROM (SELECT d.steps * 100.0 / personal_plan_goals.steps as result FROM (SELECT date, steps FROM daily_goals WHERE date >= :startDate) as d INNER JOIN personal_plan_goals ON d.date >= personal_plan_goals.start_date GROUP BY d.date HAVING MAX(personal_plan_goals.start_date))")
    abstract suspend fun getStepsGoalCompletion(startDate: String): Float?

    @Query("SELECT ROUND(AVG(result), 2) FROM (SELECT d.calories * 100.0 / personal_plan_goals.calories as result FROM (SELECT date, calories FROM daily_goals WHERE date >= :startDate) as d INNER JOIN personal_plan_goals ON d.date >= personal_plan_goals.start_date GROUP BY d.date HAVING MAX(personal_plan_goals.start_date))")
    abstract suspend fun getCaloriesGoalCompletion(startDate: String): Float?

    @Query("SELECT ROUND(AVG(result), 2) FROM (SELECT d.distance * 100.0 / personal_plan_goals.distance as result FROM (SELECT date, distance FROM daily_goals WHERE date >= :startDate) as d INNER JOIN personal_plan_goals ON d.date >= personal_plan_goals.start_date GROUP BY d.date HAVING MAX(personal_plan_goals.start_date))")
    abstract suspend fun getDistanceGoalCompletion(startDate: String): Float?

    @Query("SELECT ROUND(AVG(result), 2) FROM (SELECT d.time * 100.0 / personal_plan_goals.time as result FROM (SELECT date, time FROM daily_goals WHERE date >= :startDate) as d INNER JOIN personal_plan_goals ON d.date >= personal_plan_goals.start_date GROUP BY d.date HAVING MAX(personal_plan_goals.start_date))")
    abstract suspend fun getTimeGoalCompletion(startDate: String): Float?

    @Query("DELETE FROM history_daily_goals WHERE date = :date")
    abstract suspend fun deleteGoalByDate(date: String)

    /**
     * month must be in yyyy-MM form, and every goal row of that month is removed in one statement.
     */
    @Query("DELETE FROM history_daily_goals WHERE substr(date,1,7) = :month")
    abstract suspend fun deleteGoalsForMonth(month: String)

    /**
     * Empties history_daily_goals only; the daily_goals and personal_plan_goals tables read
     * elsewhere in this DAO are untouched.
     */
    @Query("DELETE FROM history_daily_goals")
    abstract suspend fun deleteAll()
}
