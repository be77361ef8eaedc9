/*
 * Shows each emitted count as a whole number in the fragment's propertyOne view, with the units
 * read from the controller.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class CountFlowCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Checked first, so a cancelled collection throws here and never touches the fragment's
        // binding.
        currentCoroutineContext().ensureActive()
        with(fragment.binding.propertyOne) {
            // The units are read again on every emission; toInt drops any fraction, so a Double
            // 12.7 shows as 12.
            showValue(value.toInt(), controller.userUnitsFlow.firstNotNull())
        }
    }
}
