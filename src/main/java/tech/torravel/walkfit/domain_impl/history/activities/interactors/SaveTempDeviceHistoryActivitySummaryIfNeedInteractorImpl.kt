/*
 * Keeps temporary device activity summaries in step with the source history summaries held by the
 * data client. save reads the first source summary for the id and then chooses one of three
 * outcomes: remove that source summary, push its periods into the FitnessDataManager, or store a
 * temporary summary built from the caller's periods. Stored periods get open-ended end times
 * replaced with the current time.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.data.history.activities.repository.TempDeviceHistoryActivitySummaryRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.SaveTempDeviceHistoryActivitySummaryIfNeedInteractor
import tech.torravel.walkfit.domain_impl.history.activities.repository.TempDeviceHistoryActivitySummaryRepository
import tech.torravel.walkfit.models.history.activities.TempDeviceHistoryActivitySummary
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient
import tech.torravel.walkfit.shared.utils.extention.parsePeriods

@Bound
class SaveTempDeviceHistoryActivitySummaryIfNeedInteractorImpl @Inject constructor(
    repository: TempDeviceHistoryActivitySummaryRepositoryImpl,
    private val dataClient: SourceHistorySummaryDataClient,
    private val fitnessDataManager: FitnessDataManager,
) : SaveTempDeviceHistoryActivitySummaryIfNeedInteractor {

    private val repository: TempDeviceHistoryActivitySummaryRepository = repository

    override suspend fun save(
        historyActivityId: String,
        activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
        exercisePeriodsMap: Map<String, List<Pair<LocalDateTime, LocalDateTime>>>?,
    ) {
        // firstOrNull yields null when the client has no summary for this id, which routes the
        // call to the final branch.
        val sourceHistorySummary = dataClient.getSourceHistorySummaries(historyActivityId).firstOrNull()

        // An empty activity list clears. An exercise map clears only when it is present and empty;
        // a null map does not clear.
        val shouldClear = activityPeriods.isEmpty() || exercisePeriodsMap?.isEmpty() == true

        if (shouldClear) {
            dataClient.remove(historyActivityId)
        } else if (sourceHistorySummary != null) {
            // updateRecords receives the source summary's own parsed periods, not the periods
            // passed to save.
            val fitnessDataManagerRecordsCount = fitnessDataManager.updateRecords(
                activityPeriods = sourceHistorySummary.activityPeriods.parsePeriods(),
                exercisePeriods = sourceHistorySummary.exercisePeriods?.values?.toList()?.map {
                    it.parsePeriods()
                },
            )

            // The count is compared with activityAmount. For example, with activityAmount 3, a
            // count of 3 or more removes the source summary, while a count of 2 keeps it and
            // stores the temporary summary instead.
            if (fitnessDataManagerRecordsCount >= sourceHistorySummary.activityAmount) {
                dataClient.remove(historyActivityId)
            } else {
                saveSummary(historyActivityId, activityPeriods, exercisePeriodsMap)
            }
        } else {
            saveSummary(historyActivityId, activityPeriods, exercisePeriodsMap)
        }
    }

    private suspend fun saveSummary(
        historyActivityId: String,
        activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
        exercisePeriodsMap: Map<String, List<Pair<LocalDateTime, LocalDateTime>>>?,
    ) {
        repository.saveSummary(
            TempDeviceHistoryActivitySummary(
                historyActivityId = historyActivityId,
                activityPeriods = activityPeriods.replaceMaxEndTimes(),
                exercisePeriodsMap = exercisePeriodsMap?.mapValues { (_, value) ->
                    value.replaceMaxEndTimes()
                },
            )
        )
    }

    /**
     * Elements keep their order. A pair whose end is LocalDateTime.MAX gets the current time as
     * its end, so (10:00, MAX) becomes (10:00, now), and any other pair is kept as is.
     */
    private fun List<Pair<LocalDateTime, LocalDateTime>>.replaceMaxEndTimes() =
        map {
            it.takeIf { (_, endTime) ->
                endTime != LocalDateTime.MAX
            } ?: (it.first to LocalDateTime.now())
        }
}
