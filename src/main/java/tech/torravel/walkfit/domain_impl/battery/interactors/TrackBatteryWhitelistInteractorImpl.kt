/*
 * Reports to analytics whether the app is currently exempt from battery optimizations, sending a
 * YES or NO key under the parameter name battery_whitelist.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.BooleanAction
import tech.torravel.walkfit.domain.battery.interactors.TrackBatteryWhitelistInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl

@Bound
class TrackBatteryWhitelistInteractorImpl @Inject constructor(
    private val isIgnoringBatteryOptimizationInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
) : TrackBatteryWhitelistInteractor {

    override fun trackWhitelist() {
        // The exemption is checked on every trackWhitelist call, so the reported key reflects the
        // state at the moment of tracking; the BooleanAction key is sent, not the Boolean itself.
        val param =  if (isIgnoringBatteryOptimizationInteractor()) {
            BooleanAction.YES
        } else {
            BooleanAction.NO
        }.key

        analyticsTracker.trackParam(
            "battery_whitelist",
            param
        )
    }
}
