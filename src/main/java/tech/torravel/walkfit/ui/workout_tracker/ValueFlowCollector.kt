/*
 * Shows each emitted value as a whole number in the fragment's propertyFive view, or its empty
 * state when the controller's progress flag is true.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class ValueFlowCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Checked first, so a cancelled collection throws here and never touches the binding.
        currentCoroutineContext().ensureActive()
        with(fragment.binding.propertyFive) {
            val isProgressZero = controller.progressFlow.firstNotNull()
            // A true flag shows the empty state whatever the emitted value is.
            if (isProgressZero) {
                showEmptyState()
            } else {
                // toInt drops any fraction, so a Double 3.9 shows as 3.
                showValue(value.toInt(), controller.userUnitsFlow.firstNotNull())
            }
        }
    }
}
