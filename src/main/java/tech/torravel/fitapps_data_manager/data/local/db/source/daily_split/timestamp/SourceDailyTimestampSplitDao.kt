/*
 * Deletes timestamp split rows by timestamp alone: every source's row older than the cutoff is
 * removed at once.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class SourceDailyTimestampSplitDao : BaseDao<SourceDailyTimestampSplitEntity>() {

    @Query("""
		DELETE FROM source_daily_timestamp_split WHERE timestamp < :timestamp
	""")
    abstract suspend fun deleteOutdatedData(timestamp: Long)
}
