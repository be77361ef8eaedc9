/*
 * Turns a SpeedInfo flow into a flow of speed values, subscribing to the upstream anew on every
 * collect.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

internal class SpeedFlow(
    private val upstream: Flow<SpeedInfo>,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // A fresh wrapper per collect keeps each collector's stream separate.
        val speedCollector = SpeedFlowCollector(collector)
        upstream.collect(speedCollector)
    }
}
