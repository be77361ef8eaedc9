/*
 * Feeds the GPS on/off flow into a GpsTrackingCollector. When collectFirstValue is true, only the
 * first value is handled and collection then ends.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal suspend fun CollectGpsTracking(
    collectFlow: Flow<Boolean>,
    collectFirstValue: Boolean,
    controller: FreeWalkController,
) {
    val flow = when (collectFirstValue) {
        true -> collectFlow.take(1)
        false -> collectFlow
    }
    flow.collect(GpsTrackingCollector(controller))
}
