/*
 * Emits whether the wear feature's required permissions count as granted. It derives this from the
 * phone-side capability flow and the watch client's reported status.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.domain.wear.interactors.IsAllWearRequiredPermissionsGrantedInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import javax.inject.Inject

@Bound
internal class IsAllWearRequiredPermissionsGrantedInteractorImpl @Inject constructor(
    private val nodesManager: WearableNodesManager,
    private val watchPermissionsClient: AllRequiredPermissionsGrantedDataClient.Watch
) : IsAllWearRequiredPermissionsGrantedInteractor {
    /**
     * The result is true when the watch reports true, or when the capability flow is false. A null
     * watch value with the capability flow true gives false. There is no distinctUntilChanged, so
     * equal consecutive results are emitted again.
     */
    override fun invoke(): Flow<Boolean> = combine(
        nodesManager.isNodeConnectedFlow(WearCapability.SEND_ALL_REQUIRED_PERMISSIONS_GRANTED.key),
        watchPermissionsClient.getFlow(null)
    ) { phonePermissions, watchPermissions ->
        watchPermissions == true || !phonePermissions
    }
}
