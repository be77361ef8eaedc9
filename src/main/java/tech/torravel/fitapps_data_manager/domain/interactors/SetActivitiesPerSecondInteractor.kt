/*
 * Stores per-second activity samples for yesterday and today, replacing what was stored before for
 * the same sources and local dates, and returns the local dates that were touched. Samples are
 * converted from UTC to the device zone only to pick their date; the entities keep the original
 * UTC string.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import androidx.room.withTransaction
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.utils.yesterdayToTodayRange

class SetActivitiesPerSecondInteractor(
    private val activityRepository: ActivityRepository,
    private val database: DataManagerPersistenceDatabase
) {
    suspend fun saveActivitiesPerSecond(perSecondActivities: List<ActivityPerSecond>): Set<String> {
        return withContext(Dispatchers.Default) {
            val sources = mutableSetOf<String>()
            val dates = mutableSetOf<String>()
            val entities = mutableListOf<ActivityEntity>()
            val yesterdayToToday = yesterdayToTodayRange()
            perSecondActivities.forEach { activityPerSecond ->
                val localDateTime = LocalDateTime.parse(activityPerSecond.dateTimeUTC, dateTimeFormatter)
                val zonedDateTime =
                    localDateTime.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault())
                val date = zonedDateTime.toLocalDate().toString()
                // Samples outside yesterdayToTodayRange are dropped and add nothing to sources or
                // dates, so their stored rows are left untouched; for example, 23:30 UTC in a
                // UTC+2 zone counts toward the next local day.
                if (yesterdayToToday.contains(date)) {
                    entities.add(
                        ActivityEntity(
                            dateTimeUTC = activityPerSecond.dateTimeUTC,
                            source = activityPerSecond.source,
                            steps = activityPerSecond.steps,
                            calories = activityPerSecond.calories,
                            distance = activityPerSecond.distance
                        )
                    )
                    sources.add(activityPerSecond.source)
                    dates.add(date)
                }
            }
            // Deleting before inserting inside one transaction makes this a replace: in the
            // reverse order the new rows would be deleted, and without the transaction a failed
            // insert could leave those dates empty.
            database.withTransaction {
                activityRepository.deleteBySourcesAndDates(sources, dates)
                activityRepository.insertAll(entities)
            }
            dates
        }
    }
}
