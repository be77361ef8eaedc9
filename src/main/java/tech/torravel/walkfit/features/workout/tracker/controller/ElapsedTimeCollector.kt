/*
 * Discards each incoming value and emits controller.secondaryPeriodsTracker.elapsedMillis as read
 * at that moment, so output timing follows the upstream's emissions.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis

class ElapsedTimeCollector(
    private val downstream: FlowCollector<Millis>,
    private val controller: WorkoutController,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(Millis(controller.secondaryPeriodsTracker.elapsedMillis))
    }
}
