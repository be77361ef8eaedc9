/*
 * Puts each number a flow emits into the fragment's index property view. It follows the same steps
 * as the distance collector, but the value becomes an Int. If firstValue on workoutExercises is
 * true, the view is cleared instead of set.
 */
package tech.torravel.walkfit.ui.workout

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import tech.torravel.walkfit.ui.widgets.property.PropertyView

class IndexFlowCollector<T>(
    val controller: WorkoutController,
    val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cancelled collection throws CancellationException here, before the view is touched.
        coroutineContext.ensureActive()
        // toInt truncates, so 2.9 becomes 2. A non-Number value, null included, makes the cast
        // throw.
        val index = (value as Number).toInt()
        val binding = WorkoutTrackerFragment.getBinding(fragment)
        val view: PropertyView = binding.propertyIndex
        // When this is true, the view is cleared and userStepLengthFlow is never read.
        if (firstValue(controller.workoutExercises)) {
            view.clear()
            return
        }
        view.setValue(index, firstValue(controller.userStepLengthFlow))
    }
}
