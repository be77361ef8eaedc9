/*
 * Puts each number a flow emits into the fragment's distance property view. Each emission checks
 * for cancellation, then reads the binding and the controller's flows again. If firstValue on
 * workoutExercises is true, the view is cleared instead of set.
 */
package tech.torravel.walkfit.ui.workout

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import tech.torravel.walkfit.ui.widgets.property.PropertyView

class DistanceFlowCollector<T>(
    val controller: WorkoutController,
    val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This check runs before any view access, so a cancelled collection throws
        // CancellationException here and leaves the view as it was.
        coroutineContext.ensureActive()
        // Every value must be a Number. Anything else, null included, makes the cast throw. An Int
        // of 1200 becomes 1200.0.
        val distance = (value as Number).toDouble()
        val binding = WorkoutTrackerFragment.getBinding(fragment)
        val view: PropertyView = binding.propertyDistance
        // When this is true, the view is cleared and userStepLengthFlow is never read.
        if (firstValue(controller.workoutExercises)) {
            view.clear()
            return
        }
        view.setValue(distance, firstValue(controller.userStepLengthFlow))
    }
}
