/*
 * Reports whether Fitbit and Google Fit are connected as analytics user properties, mapping each
 * integration's state to an IntegrationConnectionStatus key. Clients come through Providers, so
 * each is fetched only when its track method runs.
 */
package tech.torravel.walkfit.data.analytics

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_watch.fitbit.Fitbit
import tech.torravel.walkfit.data.analytics.fitbit.IntegrationConnectionStatus
import tech.torravel.walkfit.domain.integrations.GoogleFitClient

open class WalkAnalyticsTracker @Inject constructor(
    @ApplicationContext private val context: Context,
    analyticsManager: AnalyticsManager,
    private val fitbit: Provider<Fitbit>,
    private val googleFitClient: Provider<GoogleFitClient>) : AnalyticsTracker(analyticsManager) {

    fun trackFitbitStatus() {
        val fitbit = this.fitbit.get()
        // Authorization is checked before installation: an authorized Fitbit reports connected, an
        // uninstalled one none, and an installed but unauthorized one not_connected.
        val status = when {
            fitbit.isAuthorized() -> IntegrationConnectionStatus.CONNECTED
            !fitbit.isFitbitInstalled() -> IntegrationConnectionStatus.NONE
            else -> IntegrationConnectionStatus.NOT_CONNECTED
        }
        setUserProperty(mapOf(AnalyticsParams.FITBIT_IS_CONNECTED to status.key))
    }

    fun trackGoogleFitStatus() {
        val googleFitClient = this.googleFitClient.get()
        // Same order as for Fitbit: connected first; otherwise an uninstalled Google Fit gives
        // none and an installed but disconnected one gives not_connected.
        val status =
                if (googleFitClient.isAuthorized()) IntegrationConnectionStatus.CONNECTED
                else if (!googleFitClient.isAvailable() && !googleFitClient.isAuthorized()) IntegrationConnectionStatus.NONE
                else IntegrationConnectionStatus.NOT_CONNECTED
        setUserProperty(mapOf(AnalyticsParams.GOOGLE_FIT_IS_CONNECTED to status.key))
    }
}
