/*
 * Uses each upstream value only as a tick and ignores its content, emitting the controller's
 * current timer elapsed time at the moment of that emission.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

internal class WorkoutElapsedCollector(
    private val downstream: FlowCollector<Duration>,
    private val controller: WorkoutController,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val newValue = controller.periodsManager.timer.elapsedTime()
        downstream.emit(newValue)
    }

}
