/*
 * Forwards only the speed field of each SpeedInfo to the downstream collector, one value per
 * upstream item, in order.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

internal class SpeedFlowCollector(
    private val downstream: FlowCollector<Double>,
) : FlowCollector<SpeedInfo> {
    override suspend fun emit(value: SpeedInfo) {
        downstream.emit(value.speed)
    }
}
