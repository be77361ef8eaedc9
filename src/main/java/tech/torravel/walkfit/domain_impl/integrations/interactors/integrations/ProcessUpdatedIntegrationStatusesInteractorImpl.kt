/*
 * Applies a newly received integration list: it snapshots the selected health source and the
 * Fitbit connection state, saves the list, and then reacts to any change in the selected source.
 * When the selection changes, it records the request time, clears intraday records (only when a
 * new source is chosen), and updates only the previous and new sources by disconnecting, toggling
 * passive health data, or starting and stopping the pedometer service. It then reports the new
 * source to analytics. Last, it rereads the Fitbit state and tracks it only if that state flipped.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.integrations.interactors.integrations.ProcessUpdatedIntegrationStatusesInteractor
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StopServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.DeleteAllIntradayRecordsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.TrackFitBitConnectionStatusInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit.TrackGoogleFitConnectionStatusInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager
import tech.torravel.walkfit.models.integrations.Integration
import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class ProcessUpdatedIntegrationStatusesInteractorImpl @Inject internal constructor(
    private val passiveHealthEnableDataClient: PassiveHealthEnableDataClient,
    private val prefsManager: IntegrationsPrefsManager,
    private val getSelectedIntegrationSourceInteractor: GetSelectedIntegrationSourceInteractorImpl,
    private val repository: IntegrationsRepositoryImpl,
    private val trackFitBitConnectionStatusInteractor: TrackFitBitConnectionStatusInteractorImpl,
    private val isIntegrationConnectedInteractor: IsIntegrationConnectedInteractorImpl,
    private val googleFitClient: GoogleFitClient,
    private val trackGoogleFitConnectionStatusInteractor: TrackGoogleFitConnectionStatusInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val errorLogger: AppErrorLogger,
    private val deleteAllIntradayRecordsInteractor: DeleteAllIntradayRecordsInteractorImpl,
    private val startServiceIfNeedInteractor: StartServiceIfNeedInteractorImpl,
    private val stopServiceIfNeedInteractor: StopServiceIfNeedInteractorImpl,
) : ProcessUpdatedIntegrationStatusesInteractor {

    /**
     * Previous values are read before saveIntegrations so they can be compared with the state
     * after saving and processing.
     */
    override suspend operator fun invoke(integrations: List<Integration>) {
        val previousSource = getSelectedIntegrationSourceInteractor.invoke()
        // An empty list or one with nothing selected gives null, which means no source is
        // selected. If several are selected, the first one wins.
        val newSource = integrations.firstOrNull { it.selected }?.source
        // first() takes one current value from the flow as a snapshot instead of collecting it.
        val previousFitbitConnected = isIntegrationConnectedInteractor.observeConnected(HealthSource.FITBIT).first()
        repository.saveIntegrations(integrations)

        processChangedSelectedSource(previousSource, newSource)

        // Read after processChangedSelectedSource, which may disconnect Fitbit. For example, true
        // before and false after triggers tracking, while equal values do not.
        val newFitbitConnected = isIntegrationConnectedInteractor.observeConnected(HealthSource.FITBIT).first()
        if (previousFitbitConnected != newFitbitConnected) {
            trackFitBitConnectionStatusInteractor.track()
        }
    }

    private suspend fun processChangedSelectedSource(previousSource: HealthSource?, newSource: HealthSource?) {
        // An unchanged selection, including null to null, skips every side effect and the
        // analytics event.
        if (previousSource == newSource) return

        // Clearing the selection leaves the timestamp and intraday records untouched. They change
        // only when switching to some source.
        if (newSource != null) {
            prefsManager.selectedSourceChangeRequestedTime.set(System.currentTimeMillis())
            deleteAllIntradayRecordsInteractor.invoke()
        }

        // Only the old and new sources are handled. For example, FITBIT to PEDOMETER disconnects
        // Fitbit and starts the pedometer service, and every other source is left alone.
        HealthSource.getSourcesExceptHealthKit().forEach { source ->
            if (previousSource != source && newSource != source) return@forEach

            when (source) {
                HealthSource.FITBIT -> processFitBitSource(newSource)
                HealthSource.GOOGLE_FIT -> processGoogleFitSource(newSource)
                HealthSource.HEALTH_SERVICE -> {
                    // Sends true when this source becomes selected and false when it was the
                    // previous selection.
                    passiveHealthEnableDataClient.put(data = newSource == source, urgent = true, suffix = null)
                }
                HealthSource.PEDOMETER -> {
                    if (newSource == HealthSource.PEDOMETER) {
                        startServiceIfNeedInteractor.invoke(ServiceType.PEDOMETER)
                    } else {
                        stopServiceIfNeedInteractor.invoke()
                    }
                }

                HealthSource.HEALTH_KIT -> {
                    // Nothing
                }
            }
        }

        // Also sent when newSource is null, so a cleared selection is reported with a null value.
        analyticsTracker.trackParam(
            key = "selected_source",
            value = newSource?.key
        )
    }

    /**
     * Keeping Fitbit selected needs nothing. Otherwise the backend disconnect result is stored as
     * the updated integration.
     */
    private suspend fun processFitBitSource(newSource: HealthSource?) {
        if (newSource == HealthSource.FITBIT) {
            return
        }
        try {
            val integration = repository.disconnectFitbit()
            repository.updateIntegration(integration)
        } catch (ex: Exception) {
            errorLogger.log(
                exception = UnableToDisconnectFitbitException(
                    message = "Failed to disconnect Fitbit authorization on the backend",
                    cause = ex,
                )
            )
        }
    }

    private suspend fun processGoogleFitSource(newSource: HealthSource?) {
        if (newSource != HealthSource.GOOGLE_FIT) {
            googleFitClient.disconnect()
        }
        // The Google Fit status is tracked both when it becomes selected and when it is
        // deselected.
        trackGoogleFitConnectionStatusInteractor.track()
    }
}
