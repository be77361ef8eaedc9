/*
 * Handles a data path received from a watch. When the selected integration source is the health
 * service, it reads the passive health data points stored under that path. Each point is mapped to
 * a raw intraday daily-goal record tagged with that source and the sending device id. The records
 * are then passed as one list to the intraday add interactor. The stored data under the path is
 * deleted on every call, whatever the source.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound

import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.history.daily_goals.mapper.mapToRaw
import tech.torravel.walkfit.domain.wear.interactors.AddWatchHealthDataPointsToIntradayInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddHistoryDailyGoalIntradaysInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday
import tech.torravel.walkfit.shared.data.client.PassiveHealthDataPointsDataClient
import javax.inject.Inject

@Bound
class AddWatchHealthDataPointsToIntradayInteractorImpl @Inject constructor(
    private val healthDataPointClient: PassiveHealthDataPointsDataClient,
    private val addHistoryDailyGoalIntradaysInteractor: AddHistoryDailyGoalIntradaysInteractorImpl,
    private val getSelectedIntegrationSourceInteractor: GetSelectedIntegrationSourceInteractorImpl,
) : AddWatchHealthDataPointsToIntradayInteractor {

    override suspend fun addHealthDataPoints(dataPath: String) {
        // If another source is selected, the points are never read, and they are still deleted
        // below.
        if (getSelectedIntegrationSourceInteractor.repository.getSelectedSource() ==
            HealthSource.HEALTH_SERVICE
        ) {
            // The fetched data arrives through a callback. A null result skips the import
            // entirely.
            healthDataPointClient.fetch(dataPath) { hds ->
                if (hds != null) {
                    val value = ArrayList<HistoryDailyGoalIntraday.Raw>()
                    hds.dataPoints.forEach {
                        val raw = it.mapToRaw(
                            HealthSource.HEALTH_SERVICE,
                            hds.devicesId,
                        )
                        // Points that mapToRaw cannot convert come back as null and are dropped.
                        // The list may therefore be shorter than the input or empty, and an empty
                        // list is still passed on.
                        if (raw != null) {
                            value.add(raw)
                        }
                    }
                    addHistoryDailyGoalIntradaysInteractor(value)
                }
            }
        }
        // Runs outside the source check, so the path is cleared even when nothing was imported.
        healthDataPointClient.deleteByPath(dataPath)
    }

}
