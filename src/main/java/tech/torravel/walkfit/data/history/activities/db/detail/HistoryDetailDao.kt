/*
 * Declares the read queries for per-activity workout detail rows and inherits generic write
 * methods from BaseDao. Both queries return only the rows for one activity, sorted by position.
 */
package tech.torravel.walkfit.data.history.activities.db.detail

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class HistoryDetailDao : BaseDao<HistoryWorkoutDetailEntity>() {

    @Query("SELECT * FROM history_workout_detail WHERE activity_id = :activityId ORDER BY position")
    abstract suspend fun getDetailsByActivityId(activityId: String): List<HistoryWorkoutDetailEntity>

    /**
     * Re-emits the list whenever the table changes.
     */
    @Query("SELECT * FROM history_workout_detail WHERE activity_id = :activityId ORDER BY position")
    abstract fun observeDetailsByActivityId(activityId: String): Flow<List<HistoryWorkoutDetailEntity>>
}
