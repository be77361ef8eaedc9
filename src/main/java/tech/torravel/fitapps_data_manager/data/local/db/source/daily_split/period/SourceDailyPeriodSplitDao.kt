/*
 * Reads and clears per-source step splits stored under a date-time string. getPeriodSplits
 * compares the calendar date of each split with BETWEEN, which includes both end dates.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class SourceDailyPeriodSplitDao : BaseDao<SourceDailyPeriodSplitEntity>() {

    @Query("""
        SELECT *
        FROM source_daily_period_split
        WHERE source = :source 
             AND date(date_time) BETWEEN :dateStart AND :dateEnd
    """)
    abstract suspend fun getPeriodSplits(
        source: String,
        dateStart: String,
        dateEnd: String
    ): List<SourceDailyPeriodSplitEntity>

    @Delete
    abstract suspend fun delete(entities: Set<SourceDailyPeriodSplitEntity>)

    @Query("""
        DELETE 
        FROM source_daily_period_split
        WHERE date(date_time) <= date('now','-2 day', 'localtime')
    """)
    abstract suspend fun deleteOutdatedData()
}
