/*
 * Turns the live wear integration status into one connection level and records each level in
 * analytics and as a user field through the Reteno client. Each status from the status interactor
 * is reduced to a key, then sent to both sinks in order. Because `retry { true }` resubscribes on
 * any upstream exception, errors never end the collection, and this suspend call returns only if
 * the upstream flow completes.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.IntegrationConnectionStatus
import tech.torravel.walkfit.domain.wear.interactors.CollectAndTrackWearOsConnectionStateInteractor
import tech.torravel.walkfit.models.integrations.WearIntegrationStatus
import tech.torravel.walkfit.reteno.RetenoUserField
import tech.torravel.walkfit.reteno.client.RetenoClient
import javax.inject.Inject

@Bound
class CollectAndTrackWearOsConnectionStateInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val retenoClient: RetenoClient,
    private val getWearIntegrationStatusInteractor: GetWearIntegrationStatusInteractorImpl,
) : CollectAndTrackWearOsConnectionStateInteractor {

    override suspend fun collectAndTrackConnectionState() {
        getWearIntegrationStatusInteractor
            .observeIntegrationStatus()
            .map { status: WearIntegrationStatus ->
                when {
                    // Branches are tried top-down, so each level assumes the earlier checks
                    // passed: for example, a disconnected watch is NONE even if the other flags
                    // are true.
                    !status.isConnected -> IntegrationConnectionStatus.NONE
                    !status.hasApp -> IntegrationConnectionStatus.HAS_DEVICE
                    // A watch that is connected, has the app and has permissions but cannot send
                    // passive data falls through to NOT_CONNECTED.
                    status.hasPermissions && status.canSendPassiveData -> {
                        IntegrationConnectionStatus.CONNECTED
                    }

                    else -> IntegrationConnectionStatus.NOT_CONNECTED
                }
            }
            .onEach { status ->
                analyticsTracker.sendPairs(
                    "wear_os_status" to status.key,
                )
                // The analytics event and the user field get the same key for every emitted
                // status.
                retenoClient.setUserField(
                    field = RetenoUserField.WEAR_OS,
                    value = status.key,
                )
            }
            .retry { true }
            .collect()
    }
}
