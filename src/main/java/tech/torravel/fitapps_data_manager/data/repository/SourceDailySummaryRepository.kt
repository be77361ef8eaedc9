/*
 * Holds the persistence database it is given and reads and stores daily step totals per source.
 */
package tech.torravel.fitapps_data_manager.data.repository

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryEntity

class SourceDailySummaryRepository(
    val database: DataManagerPersistenceDatabase,
) {
    internal suspend fun getByDateAndSource(date: String, source: String) =
        database.sourceDailySummaryDao().getSummary(source = source, date = date)

    internal suspend fun add(sourceDailyEntity: SourceDailySummaryEntity) =
        database.sourceDailySummaryDao().upsert(sourceDailyEntity)
}
