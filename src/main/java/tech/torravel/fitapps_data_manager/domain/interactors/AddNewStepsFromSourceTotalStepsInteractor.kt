/*
 * Turns a source's cumulative daily step total into a count of new steps, all inside one Room
 * transaction. It reads the previously stored total for the date and source, overwrites it with
 * the reported one, and takes the positive difference. When that difference is above zero,
 * outdated data is deleted first and then the new steps are added for the given time and user
 * info. The difference is returned, and it is 0 on the first report of a day or when the total did
 * not grow.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import androidx.room.withTransaction

import java.time.LocalDateTime

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryEntity
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.fitapps_data_manager.data.repository.SourceDailySummaryRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource

internal class AddNewStepsFromSourceTotalStepsInteractor(
    private val repository: SourceDailySummaryRepository,
    private val addNewStepsInteractor: AddNewStepsInteractor,
    private val deleteOutdatedDataInteractor: DeleteOutdatedDataInteractor,
    private val database: DataManagerPersistenceDatabase,
) {

    suspend operator fun invoke(
        source: ActivitySource,
        dateTime: LocalDateTime,
        totalSteps: Int,
        userFitnessInfo: UserFitnessInfo,
    ): Int {
        // The read, the write and the additions share one transaction, so they either all commit
        // or all roll back if any step throws.
        return database.withTransaction {
            val date = dateTime.toLocalDate()
            val dateString = date.toString()
            val sourceName = source.name
            // Must be read before the add below, which stores the newly reported total.
            val storedTotalSteps =
                repository.getByDateAndSource(date = dateString, source = sourceName)
            repository.add(
                sourceDailyEntity = SourceDailySummaryEntity(
                    date = dateString,
                    source = sourceName,
                    steps = totalSteps,
                )
            )
            // Null means no earlier total for this date and source, so the first report only sets
            // a baseline; e.g. stored 1200 and reported 1500 gives 300, while reported 1000 gives
            // 0 and leaves 1000 as the new baseline.
            val newSteps = when (val storedSteps = storedTotalSteps) {
                null -> 0
                else -> {
                    val newSteps = totalSteps - storedSteps
                    if (newSteps < 0) 0 else newSteps
                }
            }
            if (newSteps > 0) {
                // Deletion runs only when there are steps to add, and always before they are
                // added.
                deleteOutdatedDataInteractor.deleteOutdatedData()
                addNewStepsInteractor(
                    source = source,
                    steps = newSteps,
                    startDate = dateTime,
                    userInfo = userFitnessInfo,
                )
            }
            newSteps
        }
    }

}
