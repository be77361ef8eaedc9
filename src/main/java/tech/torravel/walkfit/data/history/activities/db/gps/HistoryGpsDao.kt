/*
 * Declares two reads of the GPS points stored for one activity: a one-shot suspend query and a
 * Flow that re-emits, both sorted by route_position and then by gps_point_position within each
 * route.
 */
package tech.torravel.walkfit.data.history.activities.db.gps

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class HistoryGpsDao : BaseDao<HistoryGpsEntity>() {

    @Query("SELECT * FROM history_gps WHERE activity_id = :activityId ORDER BY route_position, gps_point_position")
    abstract suspend fun getRoutePoints(activityId: String): List<HistoryGpsEntity>

    @Query("SELECT * FROM history_gps WHERE activity_id = :activityId ORDER BY route_position, gps_point_position")
    abstract fun observeRoutePoints(activityId: String): Flow<List<HistoryGpsEntity>>
}
