/*
 * Shows each incoming number in the fragment's primary property view, or clears that view,
 * depending on controller state read fresh on every emission.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.awaitValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class PrimaryPropertyCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Throws CancellationException once the collecting coroutine is cancelled, so the binding
        // is never touched after that.
        currentCoroutineContext().ensureActive()
        val primaryProperty = value.toDouble()
        with(fragment.getBinding()) {
            // When this value is true, the emitted number is ignored and the view is reset.
            if (controller.workoutExercises.awaitValue()) {
                primaryPropertyView.reset()
            } else {
                primaryPropertyView.setValue(primaryProperty, controller.userStepLengthFlow.awaitValue())
            }
        }
    }
}
