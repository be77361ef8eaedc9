/*
 * Invoking suspends while collecting the GPS switch flow into a GpsTrackingCollector, until
 * completion or cancellation.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow

internal class ObserveGpsFlowBlock(
    private val flow: Flow<Boolean>,
    private val controller: FreeWalkController,
) {
    suspend operator fun invoke() {
        flow.collect(GpsTrackingCollector(controller))
    }
}
