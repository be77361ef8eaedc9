/*
 * Reads the batches stored on the activities data client and writes each one into the
 * fitness data manager as per-second activity records.
 */
package tech.torravel.walkfit.shared.domain.interactor

import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient

public open class AddActivitiesToDataManagerInteractor(
    private val fitnessDataManager: FitnessDataManager,
    private val activitiesDataClient: ActivitiesDataClient,
) {
    public suspend operator fun invoke() {
        // Null batches are ignored. Each non-null batch is copied field by field into
        // ActivityPerSecond and stored with one insertRecords call per batch.
        activitiesDataClient.fetch(null) {
            if (it == null) return@fetch
            fitnessDataManager.insertRecords(it.map { activity ->
                ActivityPerSecond(activity.dateTimeUTC, activity.source, activity.steps, activity.calories, activity.distance)
            })
        }
    }
}
