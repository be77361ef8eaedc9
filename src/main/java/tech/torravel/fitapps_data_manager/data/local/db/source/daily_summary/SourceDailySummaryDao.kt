/*
 * Looks up and clears per-day step summaries. getSummary returns a list, but the key on date and
 * source means it holds at most one row, or none when nothing is stored.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class SourceDailySummaryDao : BaseDao<SourceDailySummaryEntity>() {

    @Query("""
		SELECT * FROM SourceDailySummaryEntity 
		WHERE date = :date AND source = :source
	""")
    abstract suspend fun getSummary(date: String, source: String): List<SourceDailySummaryEntity>

    @Query("DELETE FROM SourceDailySummaryEntity")
    abstract suspend fun deleteAllSummaries()
}
