/*
 * Puts each number a flow emits into the fragment's count property view, together with firstValue
 * of the controller's userStepLengthFlow. Unlike the distance and index collectors, it never
 * clears the view.
 */
package tech.torravel.walkfit.ui.workout

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class CountFlowCollector<T>(
    val controller: WorkoutController,
    val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cancelled collection throws here before the binding is touched.
        coroutineContext.ensureActive()
        // toInt truncates toward zero, so 3.7 shows as 3. A non-Number value, null included, makes
        // the cast throw.
        val count = (value as Number).toInt()
        val binding = WorkoutTrackerFragment.getBinding(fragment)
        val countStep = binding.propertyCount
        countStep.setValue(count, firstValue(controller.userStepLengthFlow))
    }
}
