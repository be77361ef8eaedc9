/*
 * Keeps two analytics user properties current: whether any wearable node is connected, and whether
 * a watch with the app is present. Invoking it sends the connected-node state once, then collects
 * two flows side by side until cancelled. A foreground return re-sends the node state. Each
 * app-presence emission sets watch_app_installed and then re-sends the node state.
 */
package tech.torravel.walkfit.domain.interactor.watch

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.filter
import tech.torravel.fitapps_core_android.utils.ActiveActivitiesListener
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.domain.wear.interactors.HasWearDevicesWithAppFlowInteractor
import tech.torravel.walkfit.domain_impl.wear.interactors.HasWearDevicesWithAppFlowInteractorImpl
import tech.torravel.walkfit.shared.utils.WearableNodesManager

class TrackWearOsConnectionStateInteractor(
    private val wearableNodesManager: WearableNodesManager,
    hasWearDevicesWithAppFlowInteractor: HasWearDevicesWithAppFlowInteractorImpl,
    private val walkAnalyticsTracker: WalkAnalyticsTracker,
    private val activeActivitiesListener: ActiveActivitiesListener,
) {

    private val hasWearDevicesWithAppFlow: HasWearDevicesWithAppFlowInteractor =
        hasWearDevicesWithAppFlowInteractor

    suspend operator fun invoke() {
        // supervisorScope keeps a failure in one collector from cancelling the other, and invoke
        // suspends until both children end.
        supervisorScope {
            sendHasWearOSWatch()

            // Re-send the watch state each time the app comes back to the foreground
            launch {
                activeActivitiesListener.hasActiveActivitiesFlow
                    .filter { isAppInForeground -> isAppInForeground }
                    .collect {
                        // Throws CancellationException if the job was cancelled, so no property is
                        // sent after cancellation.
                        currentCoroutineContext().ensureActive()
                        sendHasWearOSWatch()
                    }
            }

            launch {
                hasWearDevicesWithAppFlow.invoke().collect { hasWearOsWatchApp ->
                    currentCoroutineContext().ensureActive()
                    walkAnalyticsTracker.setUserProperties("watch_app_installed" to hasWearOsWatchApp)
                    sendHasWearOSWatch()
                }
            }
        }
    }

    private suspend fun sendHasWearOSWatch() {
        // An empty node list reports false; any connected node reports true.
        walkAnalyticsTracker.setUserProperties(
            "has_wear_os_watch" to wearableNodesManager.getConnectedNodes().isNotEmpty(),
        )
    }
}
