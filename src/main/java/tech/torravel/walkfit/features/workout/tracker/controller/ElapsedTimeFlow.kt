/*
 * Samples the controller's secondary-period elapsed milliseconds each time the source flow emits;
 * the source's values are ignored and act only as ticks.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis

class ElapsedTimeFlow(
    private val elapsedDurationFlow: Flow<Any?>,
    private val controller: WorkoutController,
) : Flow<Millis> {

    override suspend fun collect(collector: FlowCollector<Millis>) {
        elapsedDurationFlow.collect(ElapsedTimeCollector(collector, controller))
    }
}
