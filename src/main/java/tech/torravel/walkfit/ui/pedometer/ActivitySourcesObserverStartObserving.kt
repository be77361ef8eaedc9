/*
 * Starts three sibling coroutines in the receiving scope: phone step-sensor observation, the
 * Fitbit and Google Fit integrations, and watch sync driven by the given flow. Both integrations
 * share one premium flow built from subscription info and the remote-config freemium feature list.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature

internal fun CoroutineScope.startObserving(observer: ActivitySourcesObserver, flow: Flow<Boolean>) {
    launch { observer.observeStepsFromPhoneStepSensors() }
    launch {
        // The supervisor scope keeps a failure in one integration from cancelling the other.
        supervisorScope {
            // Nulls are dropped, so combine emits nothing until a non-null subscription info
            // arrives.
            val subscriptionInfoFlow = observer.getUserSubscriptionInfoFlowInteractor().filterNotNull()
            val isIntegrationFlow = observer.remoteConfigsProvider.getRemoteConfigValue { it.freemiumUnlockedScreens }
                .map { featureList -> featureList.contains(FreemiumFeature.INTEGRATIONS) }
            // Integrations are available to paying users, or to freemium users when remote config enables them
            val premiumFlow = combine(subscriptionInfoFlow, isIntegrationFlow) { info, byRC ->
                info.isPaidOrPending || (info.isFreemium && byRC)
            }.distinctUntilChanged()
            // Both integrations read the same deduplicated flow; for example, a freemium user
            // whose remote config lists INTEGRATIONS yields true.
            launch { coroutineScope { observer.observeDataFromFitBit(premiumFlow) } }
            launch { supervisorScope { observer.observeDataFromGoogleFit(premiumFlow) } }
        }
    }
    launch {
        supervisorScope {
            observer.syncWithWatch(flow)
        }
    }
}
