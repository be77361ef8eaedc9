/*
 * A flow collector that forwards each tick's elapsed duration to the controller's audio guider.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class TickCollector(private val controller: WorkoutController) :
    FlowCollector<Pair<Int, Duration>?> {
    override suspend fun emit(value: Pair<Int, Duration>?) {
        currentCoroutineContext().ensureActive()
        // A null tick is passed on as zero rather than skipped, unlike in the intro-end collector.
        controller.audioGuider.onTick(value?.second ?: Duration.ZERO)
    }
}
