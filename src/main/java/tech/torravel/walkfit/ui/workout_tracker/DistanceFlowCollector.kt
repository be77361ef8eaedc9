/*
 * Shows each emitted distance in the fragment's propertyTwo view, or its empty state when the
 * controller's progress flag is true.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class DistanceFlowCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Checked first, so a cancelled collection throws here and never touches the binding.
        currentCoroutineContext().ensureActive()
        with(fragment.binding.propertyTwo) {
            val isProgressZero = controller.progressFlow.firstNotNull()
            // A true flag shows the empty state whatever the emitted distance is, so even 5.0 is
            // hidden.
            if (isProgressZero) {
                showEmptyState()
            } else {
                showValue(value.toDouble(), controller.userUnitsFlow.firstNotNull())
            }
        }
    }
}
