/*
 * Works out a three-state Google Fit connection status from googleFitClient. The same status key
 * is then sent both as the analytics param "googlefit" and as the GOOGLE_FIT user field on
 * retenoClient.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.IntegrationConnectionStatus
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.integrations.interactors.google_fit.TrackGoogleFitConnectionStatusInteractor
import tech.torravel.walkfit.reteno.RetenoUserField
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class TrackGoogleFitConnectionStatusInteractorImpl @Inject constructor(
    private val googleFitClient: GoogleFitClient,
    private val analyticsTracker: AppAnalyticsTracker,
    private val retenoClient: RetenoClient,
) : TrackGoogleFitConnectionStatusInteractor {
    override suspend fun track() {
        // Availability is checked first. Available gives CONNECTED even when unauthorized,
        // authorized but unavailable gives NOT_CONNECTED, and neither gives NONE. isAuthorized
        // runs only after isAvailable returns false.
        val connectionStatus = when {
            googleFitClient.isAvailable() -> IntegrationConnectionStatus.CONNECTED
            googleFitClient.isAuthorized() -> IntegrationConnectionStatus.NOT_CONNECTED
            else -> IntegrationConnectionStatus.NONE
        }
        analyticsTracker.trackParam("googlefit", connectionStatus.key)
        retenoClient.setUserField(RetenoUserField.GOOGLE_FIT, connectionStatus.key)
    }
}
