/*
 * Reads and clears per-source step splits stored under a date-time string. Unlike the activity
 * queries, getPeriodSplits uses BETWEEN, which includes both ends. A row whose time equals
 * dateTimeTo is therefore returned.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class SourceDailyPeriodSplitDao : BaseDao<SourceDailyPeriodSplitEntity>() {

    @Query("""
		SELECT * FROM SourceDailyPeriodSplitEntity 
		WHERE source = :source 
		AND dateTime BETWEEN :dateTimeFrom AND :dateTimeTo
	""")
    abstract suspend fun getPeriodSplits(
        source: String,
        dateTimeFrom: String,
        dateTimeTo: String
    ): List<SourceDailyPeriodSplitEntity>

    @Query("""
		DELETE FROM SourceDailyPeriodSplitEntity 
		WHERE source IN (:sources)
	""")
    abstract suspend fun deleteBySources(sources: Set<String>)

    @Query("DELETE FROM SourceDailyPeriodSplitEntity")
    abstract suspend fun deleteAllPeriodSplits()
}
