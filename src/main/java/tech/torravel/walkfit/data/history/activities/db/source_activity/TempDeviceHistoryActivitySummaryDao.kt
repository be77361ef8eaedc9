/*
 * Room DAO for the temp_device_activity table, adding lookup and delete by activity_id to BaseDao;
 * the lookup returns null when no row matches, and both are suspend calls.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.Dao
import androidx.room.Query

import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class TempDeviceHistoryActivitySummaryDao : BaseDao<TempDeviceHistoryActivitySummaryEntity>() {

    @Query("SELECT * FROM temp_device_activity WHERE activity_id = :activityId")
    abstract suspend fun getByActivityId(activityId: String): TempDeviceHistoryActivitySummaryEntity?

    @Query("DELETE FROM temp_device_activity WHERE activity_id = :activityId")
    abstract suspend fun deleteByActivityId(activityId: String)

}
