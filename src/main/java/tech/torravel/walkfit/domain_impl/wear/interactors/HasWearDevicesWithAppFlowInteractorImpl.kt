/*
 * Emits whether a wearable that has the app is reachable. It combines the nodes advertising
 * VERIFY_REMOTE_WEAR_APP with the watch install-status stream and suppresses repeated equal
 * results.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.walkfit.domain.wear.interactors.HasWearDevicesWithAppFlowInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import javax.inject.Inject

@Bound
class HasWearDevicesWithAppFlowInteractorImpl @Inject constructor(
    private val wearableNodesManager: WearableNodesManager,
    private val appInstalledWatchClient: AppInstalledDataClient.Watch,
) : HasWearDevicesWithAppFlowInteractor {
    /**
     * combine emits nothing until both flows have emitted once, then re-evaluates on each new
     * value from either flow. Connected nodes are queried fresh on every evaluation, not observed,
     * so a connection change alone triggers nothing.
     */
    override fun invoke(): Flow<Boolean> = combine(
        wearableNodesManager.isNodeConnectedFlow(WearCapability.VERIFY_REMOTE_WEAR_APP.key),
        appInstalledWatchClient.getFlow(null)
    ) { nodesWithCapability, isWatchInstalled ->
        val connectedNodes = wearableNodesManager.getConnectedNodes()
        // All three conditions must hold. A null install status fails the == true check, so an
        // unknown state reports no device.
        connectedNodes.isNotEmpty()
                && nodesWithCapability
                && isWatchInstalled == true
    }.distinctUntilChanged()
}
