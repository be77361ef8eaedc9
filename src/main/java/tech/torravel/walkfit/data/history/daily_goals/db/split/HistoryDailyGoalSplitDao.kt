/*
 * A Room DAO for timestamped daily-goal splits that does bulk replace-inserts and a full wipe. Two
 * Flow queries select rows whose dateTime string starts with the given prefix.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.split

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class HistoryDailyGoalSplitDao : BaseDao<HistoryDailyGoalSplitEntity>() {

    /**
     * REPLACE overwrites rows that collide on a key instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(splits: List<HistoryDailyGoalSplitEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertIgnore(splits: List<HistoryDailyGoalSplitEntity>): List<Long>

    override suspend fun insertAll(obj: List<@JvmWildcard HistoryDailyGoalSplitEntity>): List<Long> = insertOrReplace(obj)

    @Query("DELETE FROM HistoryDailyGoalSplitEntity WHERE date(dateTime) IN (:dates)")
    abstract suspend fun deleteByDates(dates: List<String>)

    @Query("DELETE FROM HistoryDailyGoalSplitEntity")
    abstract suspend fun deleteAll()

    /**
     * Groups rows by the part of dateTime taken from character 12 onward, with ':00' appended, and
     * sums each metric per group. For a value shaped like yyyy-MM-ddTHH:mm, '09:15' becomes
     * '09:15:00'.
     */
    @Query("SELECT SUM(steps) as steps, SUM(calories) as calories, SUM(distance) as distance, SUM(activeTime) as activeTime, substr(dateTime, 12, 16) || ':00' as time FROM HistoryDailyGoalSplitEntity WHERE dateTime LIKE (:fromDate || '%') GROUP BY time ORDER BY time")
    abstract fun observeTimeSplits(fromDate: String): Flow<List<HistoryDailyGoalTimeSplitProjection>>

    @Query("SELECT * FROM HistoryDailyGoalSplitEntity WHERE dateTime LIKE (:date || '%') ORDER BY dateTime")
    abstract fun observeSplits(date: String): Flow<List<HistoryDailyGoalTimeSplitProjection>>
}
