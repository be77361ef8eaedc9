/*
 * Room data access for stored split rows, filtered by activity id and a units string. The
 * repository writes rows through the inherited insert, reads them once or as a Flow, and clears
 * them per activity.
 */
package tech.torravel.walkfit.data.history.activities.db.split

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class HistorySplitDao : BaseDao<HistorySplitEntity>() {
    @Query("DELETE FROM HistorySplitEntity WHERE activityId = :activityId")
    abstract suspend fun deleteByActivityId(activityId: String)

    @Query("SELECT * FROM HistorySplitEntity WHERE activityId = :activityId AND units = :units")
    abstract suspend fun getSplits(activityId: String, units: String): List<HistorySplitEntity>

    /**
     * Room runs this query again and emits a fresh list whenever the HistorySplitEntity table
     * changes.
     */
    @Query("SELECT * FROM HistorySplitEntity WHERE activityId = :activityId AND units = :units")
    abstract fun getSplitsFlow(activityId: String, units: String): Flow<List<HistorySplitEntity>>
}
