/*
 * Declares the Room queries for activity history. Reads mostly go through
 * HistoryActivityDatabaseView, whose createdAt holds only year and month. Updates, deletes and
 * some counts use the HistoryActivity table and its full createdAtUTC. Flow methods re-emit when
 * Room sees those tables change, while suspend methods run once. getNotSyncedActivityIds supplies
 * the local ids that markSynced expects.
 */
package tech.torravel.walkfit.data.history.activities.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class HistoryActivityDao : BaseDao<HistoryActivityEntity>() {

    /**
     * :month is compared as text with strftime's yyyy-MM output, so it must look like "2024-03".
     * Results come newest first.
     */
    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE strftime('%Y-%m', createdAt) = :month ORDER BY createdAt DESC")
    abstract fun getActivitiesForMonth(month: String): Flow<List<HistoryActivityDatabaseView>>

    /**
     * Suspend one-shot lookup by primary key. It returns null when no row has that id, including a
     * local id already replaced by markSynced.
     */
    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE id = :id")
    abstract suspend fun getActivityOnce(id: String): HistoryActivityDatabaseView?

    @Transaction
    @Query(
        """
        SELECT * FROM HistoryActivityDatabaseView
        WHERE (COALESCE(:types, NULL) IS NULL OR type IN (:types))
        AND createdAt >= :dateFilter
        AND (:isWorkoutsOnly = 0 OR trainingPlanId IS NOT NULL)
        AND (COALESCE(:workoutIds, NULL) IS NULL OR workoutId IN (:workoutIds))
        AND name LIKE '%' || :query || '%' COLLATE NOCASE
        ORDER BY createdAt DESC
        """
    )
    /**
     * A NULL :types or :workoutIds makes its COALESCE test true and drops that filter; with
     * values, only the listed types or workout ids pass. :isWorkoutsOnly binds as 0 or 1, and 1
     * keeps only rows with a trainingPlanId. An empty :query makes the pattern '%%', which matches
     * every name, and any % or _ inside it acts as a wildcard.
     */
    abstract fun searchActivities(
        query: String,
        dateFilter: String,
        types: ArrayList<String>?,
        workoutIds: ArrayList<Long>?,
        isWorkoutsOnly: Boolean
    ): Flow<List<HistoryActivityDatabaseView>?>

    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView ORDER BY createdAt DESC")
    abstract fun getAllActivities(): Flow<List<HistoryActivityDatabaseView>?>

    /**
     * The aliases rename MonthSummaryDatabaseView's distinctDate and totalDistance to match the
     * projection's date and distance properties.
     */
    @Transaction
    @Query("SELECT distinctDate as date, count, totalDistance AS distance FROM MonthSummaryDatabaseView")
    abstract fun getMonthSummaries(): Flow<List<HistoryActivityMonthSummaryProjection>>

    @Query("SELECT * FROM HistoryActivityDatabaseView ORDER BY createdAt DESC")
    abstract fun getActivitiesPagingSource(): DataSource.Factory<Int, HistoryActivityDatabaseView>

    /** The list rows with their GPS points, newest first, a page at a time. */
    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView ORDER BY createdAt DESC")
    abstract fun getActivityListInfoPagingSource(): DataSource.Factory<Int, HistoryActivityListInfoProjection>

    /** The newest [limit] list rows with their GPS points. */
    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView ORDER BY createdAt DESC LIMIT :limit")
    abstract fun getActivityListInfoLimited(limit: Int): Flow<List<HistoryActivityListInfoProjection>>

    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView ORDER BY createdAt DESC LIMIT 1 ")
    abstract fun getLatestActivity(): Flow<HistoryActivityDatabaseView?>

    /**
     * :date is compared as text against the year-month createdAt, so "2024-03" keeps rows from
     * March 2024 onwards.
     */
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE createdAt >= :date ORDER BY createdAt DESC")
    abstract fun getActivitiesFromDate(date: String): Flow<List<HistoryActivityDatabaseView>>

    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE strftime('%Y-%m-%d', createdAt) = strftime('%Y-%m-%d', :date) ORDER BY createdAt DESC")
    abstract fun getActivitiesForDay(date: String): Flow<List<HistoryActivityDatabaseView>>

    /**
     * like is backquoted because it is an SQL keyword. Passing null clears the rating, and an
     * unknown id updates nothing.
     */
    @Query("UPDATE HistoryActivity SET `like` = :like WHERE id = :id")
    abstract suspend fun setLike(id: String, like: Boolean?)

    @Query("UPDATE HistoryActivity SET difficulty = :difficulty WHERE id = :id")
    abstract suspend fun setDifficulty(id: String, difficulty: String?)

    /**
     * BETWEEN is inclusive at both ends and compares text against the year-month createdAt.
     */
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE createdAt BETWEEN :startDate AND :endDate ORDER BY createdAt DESC")
    abstract fun getActivitiesByDateRange(startDate: String, endDate: String): Flow<List<HistoryActivityDatabaseView>>

    /**
     * Filters on the full createdAtUTC timestamp but sorts by the year-month createdAt. Only rows
     * whose embedded workout has a trainingPlanId qualify.
     */
    @Query("SELECT * FROM HistoryActivityDatabaseView WHERE trainingPlanId IS NOT NULL AND createdAtUTC BETWEEN :startDate AND :endDate ORDER BY createdAt DESC ")
    abstract fun getActivitiesWithWorkouts(startDate: String, endDate: String): Flow<List<HistoryActivityDatabaseView>>

    @Query("DELETE FROM HistoryActivity")
    abstract suspend fun clearAllActivities()

    /**
     * Rewrites the primary key from the local id to serverId in the same statement that sets
     * isSynced. Afterwards lookups must use serverId, and a serverId already held by another row
     * makes the update fail on the key constraint.
     */
    @Query("UPDATE HistoryActivity SET isSynced = 1, id = :serverId WHERE id = :id")
    abstract suspend fun markSynced(id: String, serverId: String)

    /**
     * SUM over no matching rows yields NULL, so the result is null rather than 0.0 for an empty
     * range.
     */
    @Query("SELECT SUM(distance) FROM HistoryActivityDatabaseView WHERE createdAt BETWEEN :startDate AND :endDate")
    abstract suspend fun sumDistanceBetween(
        startDate: String,
        endDate: String
    ): Double?

    @Query("SELECT MIN(createdAt) as oldestDate, MAX(createdAt) as newestDate FROM HistoryActivityDatabaseView")
    abstract fun getDateRange(): Flow<HistoryActivitiesDateRangeProjection?>

    /** The distinct days (yyyy-MM-dd) of one month (yyyy-MM) that have activities. */
    @Query("SELECT DISTINCT date(createdAtUTC) FROM HistoryActivity WHERE strftime('%Y-%m', createdAtUTC) = :yearMonth")
    abstract fun getActivitiesDatesByMonth(yearMonth: String): Flow<List<String>>

    @Transaction
    @Query("SELECT * FROM HistoryActivityDatabaseView")
    abstract suspend fun getAllActivitiesOnce(): List<HistoryActivityDatabaseView>

    @Query("DELETE FROM HistoryActivity WHERE id IN (:ids)")
    abstract suspend fun deleteByIds(ids: ArrayList<String>)

    @Query("SELECT COUNT(*) FROM HistoryActivity")
    abstract fun getActivityAmountFlow(): Flow<Long>

    /**
     * Inclusive range on full createdAtUTC values compared as text, so both bounds need the same
     * format as the stored timestamps.
     */
    @Query("SELECT COUNT(*) FROM HistoryActivity WHERE createdAtUTC BETWEEN :startDateTime AND :endDateTime")
    abstract suspend fun getCompletesInTimeRange(startDateTime: String, endDateTime: String): Int

    @Query("SELECT id FROM HistoryActivity WHERE isSynced = 0")
    abstract suspend fun getNotSyncedActivityIds(): List<String>

    /** createdAtUTC of the newest stored activity; null while the table is empty. */
    @Query("SELECT MAX(createdAtUTC) FROM HistoryActivity")
    abstract suspend fun getLatestDate(): String?

    /**
     * Activities of the given history types in the range; a workout counts only when its workout
     * type is listed too. With isCompleted, the days that have one are counted instead.
     */
    @Query(
        """
        SELECT CASE WHEN :isCompleted THEN COUNT(DISTINCT date(createdAt)) ELSE COUNT(*) END
        FROM HistoryActivityDatabaseView
        WHERE createdAt BETWEEN :startDateTime AND :endDateTime
        AND type IN (:freeWalkTypeAmounts)
        AND (workoutActivityType IS NULL OR workoutActivityType IN (:workoutTypeAmounts))
        """
    )
    /**
     * isCompleted is bound as 0 or 1 and picks the CASE branch. Rows without a linked plan
     * template have a null workoutActivityType and pass the second test on their type alone.
     */
    abstract fun getCompletesAmountFlow(
        startDateTime: String,
        endDateTime: String,
        freeWalkTypeAmounts: List<String>,
        workoutTypeAmounts: List<String>,
        isCompleted: Boolean,
    ): Flow<Long>

    companion object
}
