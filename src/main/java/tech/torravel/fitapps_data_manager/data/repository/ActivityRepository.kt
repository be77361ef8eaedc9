/*
 * Holds the persistence database it is given and reads and writes activity rows through its DAO.
 */
package tech.torravel.fitapps_data_manager.data.repository

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity

class ActivityRepository(
    val database: DataManagerPersistenceDatabase,
) {
    internal suspend fun isExistsByDate(date: String) = database.activityDao().isExistsByDate(date)

    internal suspend fun add(activityList: List<ActivityEntity>) = database.activityDao().insertAll(activityList)

    internal suspend fun insertAll(entities: List<ActivityEntity>) = database.activityDao().insertAll(entities)

    internal suspend fun deleteBySourcesAndDates(sources: Set<String>, dates: Set<String>) =
        database.activityDao().deleteBySourcesAndDates(sources, dates)

    internal suspend fun deleteActivities(source: String, periodStart: String, periodEnd: String) =
        database.activityDao().deleteActivities(source, periodStart, periodEnd)
}
