/*
 * Feeds the flow to a TickCollector, limited to its first emission when first is true; invoke
 * suspends until collection completes or is cancelled.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.fitapps_core.data.units.time.Millis

internal class TickFlowCollection(
    private val flow: Flow<Pair<*, Millis>?>,
    private val first: Boolean,
    private val controller: WorkoutController,
) {
    suspend operator fun invoke() {
        (if (first) flow.take(1) else flow).collect(TickCollector(controller))
    }
}
