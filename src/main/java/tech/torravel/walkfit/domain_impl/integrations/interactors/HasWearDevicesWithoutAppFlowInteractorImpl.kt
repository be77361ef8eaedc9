/*
 * Emits whether a connected wearable lacks the wear app. It combines the nodes that advertise the
 * verify-remote-wear-app capability with the watch client's app-installed flow, and checks both
 * against the current connected nodes. Repeated equal results are dropped.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.walkfit.domain.integrations.interactors.HasWearDevicesWithoutAppFlowInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class HasWearDevicesWithoutAppFlowInteractorImpl @Inject constructor(
    private val wearableNodesManager: WearableNodesManager,
    private val watchClient: AppInstalledDataClient.Watch,
) : HasWearDevicesWithoutAppFlowInteractor {

    override fun invoke(): Flow<Boolean> {
        val wearNodesWithWalkFitWearApp = wearableNodesManager
            .isNodeConnectedFlow(WearCapability.VERIFY_REMOTE_WEAR_APP.key)

        // The emitted Boolean may be null; below, only an explicit true counts as installed.
        val watchClientConnectedFlow = watchClient.getFlow(null)

        return combine(
            wearNodesWithWalkFitWearApp,
            watchClientConnectedFlow,
        ) { nodesWithWalkFitWearApp, watchClientConnected ->
            val allNodes = wearableNodesManager.getConnectedNodes()
            val isWearConnected = allNodes.isEmpty().not()

            // This simplifies to "connected and not (capable nodes present and installed ==
            // true)". For example, one connected node, one capable node and an installed value of
            // null yields true. The same setup with installed true yields false. With no connected
            // nodes, the result is always false.
            !(!isWearConnected || nodesWithWalkFitWearApp && watchClientConnected == true)
        }
            .distinctUntilChanged()
    }
}
