/*
 * Turns a flow of Seconds ticks into a flow of Millis by collecting the source through
 * OnServiceConnectedMapCollector, which replaces every tick with the controller's elapsed time.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class OnServiceConnectedMapFlow(
    private val flow: Flow<Seconds>,
    private val controller: WorkoutController
) : Flow<Millis> {
    override suspend fun collect(collector: FlowCollector<Millis>) {
        // Each collect call starts its own collection of the source, and nothing is shared between
        // collectors.
        flow.collect(OnServiceConnectedMapCollector(collector, controller))
    }
}
