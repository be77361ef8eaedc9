/*
 * Forwards one Millis value per Seconds tick. The tick's value is never read, and the controller's
 * elapsed-time state at that moment is sent downstream instead.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class OnServiceConnectedMapCollector(
    private val collector: FlowCollector<Millis>,
    private val controller: WorkoutController
) : FlowCollector<Seconds> {
    override suspend fun emit(value: Seconds) {
        // Each tick re-emits the controller's current elapsed time
        val stateValue = controller.elapsedTime.value
        // Nothing is filtered, so two ticks with unchanged state emit the same elapsed value
        // twice.
        collector.emit(stateValue)
    }
}
