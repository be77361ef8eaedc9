/*
 * Supplies the current speed reading by choosing between the watch client's stream and a locally
 * held state, depending on whether a node with the SEND_SPEED_V2 capability is connected. The
 * chosen stream then passes through expire, using SharedConstants.timeout and each point's
 * timestamp.
 */
package tech.torravel.walkfit.domain_impl.activity.manager

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.core.extensions.expire
import tech.torravel.walkfit.domain.activity.manager.SpeedManager
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.SpeedDataClient
import tech.torravel.walkfit.shared.utils.SharedConstants
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class SpeedManagerImpl @Inject constructor(
    private val speedClient: SpeedDataClient.Watch,
    nodesManager: WearableNodesManager,
) : SpeedManager {

    /**
     * This is the fallback source used while no such node is connected. It starts at null and is
     * public and mutable, so other code must set its value.
     */
    val speedState = MutableStateFlow<HealthDataPoint.Speed?>(null)
    /**
     * Each new value from isNodeConnectedFlow cancels the previous inner collection, so only the
     * source matching the latest flag is ever collected.
     */
    override val speedFlow: Flow<HealthDataPoint.Speed?> = nodesManager
        .isNodeConnectedFlow(WearCapability.SEND_SPEED_V2.key)
        .transformLatest { isReceivingSpeed ->
            if (isReceivingSpeed) {
                // The watch client's stream is used only while the capability check reports a
                // connected node.
                emitAll(speedClient.getFlow())
            } else {
                // Because speedState is a StateFlow, its current value (null if it was never set)
                // is emitted at once when the source switches here.
                emitAll(speedState)
            }
        }
        .expire(expireAfter = SharedConstants.timeout) { it.timestamp }
}
