/*
 * Room data access for daily-goal streaks. Reads go through the view, so each row carries a
 * computed duration. Writes go to the entity table, which is keyed by start date. Suspend methods
 * return once, while Flow methods re-emit whenever the underlying table changes.
 */
package tech.torravel.walkfit.data.streaks.db.streak

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class DailyGoalStreakDao : BaseDao<DailyGoalStreakEntity>() {

    /**
     * Start date is the primary key, so at most one row matches; the result is null when none
     * does.
     */
    @Query("SELECT * FROM DailyGoalStreakDatabaseView WHERE startDate = :startDate")
    abstract suspend fun getStreakByStartDate(startDate: String): DailyGoalStreakDatabaseView?

    @Query("SELECT * FROM DailyGoalStreakDatabaseView")
    abstract suspend fun getAllStreaks(): List<DailyGoalStreakDatabaseView>

    @Query("SELECT * FROM DailyGoalStreakDatabaseView")
    abstract fun observeAllStreaks(): Flow<List<DailyGoalStreakDatabaseView>>

    @Query("SELECT * FROM DailyGoalStreakDatabaseView WHERE startDate >= :startDate")
    abstract fun observeStreaksFrom(startDate: String): Flow<List<DailyGoalStreakDatabaseView>>

    /**
     * Only the start date is compared with the bound, so a streak that begins before it but ends
     * after it is still included.
     */
    @Query("SELECT * FROM DailyGoalStreakDatabaseView WHERE startDate <= :endDate")
    abstract fun observeStreaksUntil(endDate: String): Flow<List<DailyGoalStreakDatabaseView>>

    /**
     * Only streaks lying wholly inside the range are returned; a streak crossing either bound is
     * left out.
     */
    @Query("SELECT * FROM DailyGoalStreakDatabaseView WHERE startDate >= :startDate AND endDate <= :endDate")
    abstract fun observeStreaksBetween(
        startDate: String,
        endDate: String
    ): Flow<List<DailyGoalStreakDatabaseView>>

    /**
     * Finds the streak whose inclusive range contains the given date. String BETWEEN follows date
     * order because stored values are ISO yyyy-MM-dd text, the format the mapper parses.
     */
    @Query("SELECT * FROM DailyGoalStreakDatabaseView WHERE :endDate BETWEEN startDate AND endDate")
    abstract suspend fun getStreakByEndDate(endDate: String): DailyGoalStreakDatabaseView?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStreaks(streaks: ArrayList<DailyGoalStreakEntity>)

    /**
     * Removes every streak row, synced or not.
     */
    @Query("DELETE FROM DailyGoalStreakEntity")
    abstract suspend fun clearStreaks()

    @Query("DELETE FROM daily_goal_steaks WHERE start_date = :dateString")
    abstract suspend fun deleteByStartDate(dateString: String)

    @Query("SELECT * FROM daily_goal_steaks_view WHERE synced = 0")
    abstract suspend fun getUnsyncedStreaks(): List<DailyGoalStreakDatabaseView>

    @Query("SELECT * FROM daily_goal_steaks_view WHERE :dateString BETWEEN start_date AND end_date LIMIT 1")
    abstract fun observeStreakByDate(dateString: String): Flow<DailyGoalStreakDatabaseView?>

    @Query("UPDATE daily_goal_steaks SET synced = 1 WHERE start_date IN (:startDates)")
    abstract suspend fun markSynced(startDates: ArrayList<String>)

}
