/*
 * Looks up, stores and clears per-day step summaries. getSummary returns the steps of the one row
 * keyed by source and date, or null when nothing is stored.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class SourceDailySummaryDao : BaseDao<SourceDailySummaryEntity>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsert(obj: SourceDailySummaryEntity): Long

    @Query("""
        SELECT steps
        FROM source_daily_summary
        WHERE source = :source AND date = :date
    """)
    abstract suspend fun getSummary(source: String, date: String): Int?

    @Query("""
        DELETE 
        FROM source_daily_summary
        WHERE date(date) <= date('now','-2 day', 'localtime')
    """)
    abstract suspend fun deleteOutdatedData()
}
