/*
 * Works out the Fitbit connection status and reports it to both analytics and the user-field
 * client. It reads the current connected state once from a flow. When not connected, it then
 * checks whether the Fitbit app is installed. The same status key goes to both destinations, and
 * the migration and auth-result interactors call this after saving an integration.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import kotlinx.coroutines.flow.first

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.IntegrationConnectionStatus
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.TrackFitBitConnectionStatusInteractor
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.IsIntegrationConnectedInteractorImpl
import tech.torravel.walkfit.reteno.RetenoUserField
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class TrackFitBitConnectionStatusInteractorImpl @Inject constructor(
    private val isIntegrationConnectedInteractor: IsIntegrationConnectedInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val retenoClient: RetenoClient,
    private val isFitbitAppInstalledInteractor: IsFitbitAppInstalledInteractorImpl,
) : TrackFitBitConnectionStatusInteractor {

    // Interface Methods
    override suspend fun track() {
        // first() suspends until the flow emits, takes that single value and stops collecting.
        val isConnected = isIntegrationConnectedInteractor.observeConnected(HealthSource.FITBIT).first()
        // Connection outranks installation: connected gives CONNECTED, app installed but not
        // connected gives NOT_CONNECTED, and neither gives NONE.
        val connectionStatus = when {
            isConnected -> IntegrationConnectionStatus.CONNECTED
            isFitbitAppInstalledInteractor.isAppInstalled() -> IntegrationConnectionStatus.NOT_CONNECTED
            else -> IntegrationConnectionStatus.NONE
        }

        analyticsTracker.trackParam(
            "fitbit",
            connectionStatus.key,
        )

        // The same key is recorded per user, so analytics and the user field stay in step.
        retenoClient.setUserField(
            field = RetenoUserField.FITBIT,
            value = connectionStatus.key,
        )
    }

}
