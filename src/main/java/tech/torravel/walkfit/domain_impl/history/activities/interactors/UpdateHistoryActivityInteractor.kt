/*
 * Applies a source history summary synced from the watch to the records of its history activity:
 * the summary's activity and exercise periods are pushed into the FitnessDataManager, and once the
 * manager holds at least activityAmount records for them, the summary is removed from the data
 * client, so it is not applied again.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import javax.inject.Inject
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary
import tech.torravel.walkfit.shared.utils.extention.parsePeriods

class UpdateHistoryActivityInteractor @Inject constructor(
    private val dataClient: SourceHistorySummaryDataClient,
    private val fitnessDataManager: FitnessDataManager,
) {

    suspend operator fun invoke(summary: SyncSourceHistoryActivitySummary) {
        val recordsCount = fitnessDataManager.updateRecords(
            activityPeriods = summary.activityPeriods.parsePeriods(),
            exercisePeriods = summary.exercisePeriods?.values?.map { it.parsePeriods() },
        )
        if (recordsCount >= summary.activityAmount) {
            dataClient.remove(summary.id)
        }
    }
}
