/*
 * Forwards each pair's millisecond value to the audio guider's tick handler, using 0 for a null
 * pair, after checking that the collecting coroutine is still active.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis

internal class TickCollector(private val controller: WorkoutController) : FlowCollector<Pair<*, Millis>?> {

    override suspend fun emit(value: Pair<*, Millis>?) {
        currentCoroutineContext().ensureActive()
        with(controller) {
            audioGuider.onTick((value?.second?.value ?: 0L))
        }
    }
}
