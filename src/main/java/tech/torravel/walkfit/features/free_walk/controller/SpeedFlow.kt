/*
 * Turns a nullable speed flow into a non-null one by collecting the upstream through
 * SpeedCollector.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SpeedFlow(private val upstream: Flow<Double?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(
            SpeedCollector(collector),
        )
    }
}
