/*
 * Builds one `WearIntegrationStatus` by combining three capability-reachability flows with the
 * watch's app-installed and permissions-granted data item flows. `combine` emits nothing until all
 * five flows have emitted at least once. After that, it recomputes the status whenever any of them
 * emits.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.domain.wear.interactors.GetWearIntegrationStatusInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.models.integrations.WearIntegrationStatus
import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient
import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import javax.inject.Inject

@Bound
class GetWearIntegrationStatusInteractorImpl @Inject constructor(
    private val nodesManager: WearableNodesManager,
    private val wearAppInstalledDataClient: AppInstalledDataClient.Watch,
    private val allRequiredPermissionsGrantedDataClient: AllRequiredPermissionsGrantedDataClient.Watch,
) : GetWearIntegrationStatusInteractor {

    /**
     * `isConnected` is read from `getConnectedNodes()` at the moment of recomputation, so a change
     * in connected nodes alone does not trigger a new status. Each of `hasApp` and
     * `hasPermissions` needs both its capability and at least one `true` item. An empty item list
     * gives `false`: for example, the capability is reachable but the list is [false] or [], so
     * `hasApp` is `false`.
     */
    override fun observeIntegrationStatus(): Flow<WearIntegrationStatus> =
        combine(
            flow = nodesManager.isNodeConnectedFlow(WearCapability.VERIFY_REMOTE_WEAR_APP.key),
            flow2 = wearAppInstalledDataClient.getItemsFlow(),
            flow3 = nodesManager.isNodeConnectedFlow(WearCapability.SEND_ALL_REQUIRED_PERMISSIONS_GRANTED.key),
            flow4 = allRequiredPermissionsGrantedDataClient.getItemsFlow(),
            flow5 = nodesManager.isNodeConnectedFlow(WearCapability.SEND_PASSIVE_HEALTH_DATA_POINTS.key),
        ) { verifyRemoteWearApp, appInstalledValues, sendAllRequiredPermissions, permissionValues, sendPassiveData ->
            WearIntegrationStatus(
                isConnected = nodesManager.getConnectedNodes().isNotEmpty(),
                hasApp = verifyRemoteWearApp && appInstalledValues.any { it == true },
                hasPermissions = sendAllRequiredPermissions && permissionValues.any { it == true },
                canSendPassiveData = sendPassiveData,
            )
        }
}
