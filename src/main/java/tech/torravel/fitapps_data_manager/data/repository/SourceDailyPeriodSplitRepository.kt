/*
 * Holds the persistence database it is given and reads, stores and deletes period splits.
 */
package tech.torravel.fitapps_data_manager.data.repository

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitEntity

class SourceDailyPeriodSplitRepository(
    val database: DataManagerPersistenceDatabase,
) {
    internal suspend fun getSplitsBetween(source: String, dateFrom: String, dateTo: String) =
        database.sourceDailyPeriodSplitDao().getPeriodSplits(source, dateFrom, dateTo)

    internal suspend fun deleteSplits(splits: Set<SourceDailyPeriodSplitEntity>) =
        database.sourceDailyPeriodSplitDao().delete(splits)

    internal suspend fun insertSplits(splits: List<SourceDailyPeriodSplitEntity>) =
        database.sourceDailyPeriodSplitDao().insertAll(splits)
}
