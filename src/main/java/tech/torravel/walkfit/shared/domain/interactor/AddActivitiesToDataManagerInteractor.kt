/*
 * Registers a receiver on the activities data client and writes each received batch into the
 * fitness data manager as per-second activity records.
 */
package tech.torravel.walkfit.shared.domain.interactor

import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient

public class AddActivitiesToDataManagerInteractor(
    private val fitnessDataManager: FitnessDataManager,
    private val activitiesDataClient: ActivitiesDataClient,
) {
    public suspend operator fun invoke() {
        // Null batches are ignored. Each non-null batch is copied field by field into
        // ActivityPerSecond and stored with one insertRecords call per batch.
        activitiesDataClient.receiveActivities(onReceived = {
            if (it == null) return@receiveActivities
            fitnessDataManager.insertRecords(it.map { activity ->
                ActivityPerSecond(activity.timestamp, activity.steps, activity.distance, activity.calories, activity.duration)
            })
        }, null)
    }
}
