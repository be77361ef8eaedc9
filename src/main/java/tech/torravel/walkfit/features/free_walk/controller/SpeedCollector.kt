/*
 * Forwards each speed downstream, replacing a null speed with 0.0 so collectors never receive
 * null.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector

public class SpeedCollector(private val downstream: FlowCollector<Double>) :
    FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        downstream.emit(value ?: 0.0)
    }
}
