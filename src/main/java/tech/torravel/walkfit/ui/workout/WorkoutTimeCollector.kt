/*
 * Collects workout time values and writes each one, paired with the controller's step length, into
 * a property view on the fragment.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import tech.torravel.walkfit.ui.widgets.property.PropertyView

internal class WorkoutTimeCollector<T>(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Stops early if the collecting coroutine was cancelled.
        currentCoroutineContext().ensureActive()
        fragment.binding.r.setValue(
            value = (value as Millis).s,
            unit = controller.userStepLengthFlow.firstValue(),
        )
    }
}
