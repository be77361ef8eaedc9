/*
 * Writes each incoming number into the fragment's secondary property view, together with the
 * user's step length read from the controller.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.awaitValue
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class SecondaryPropertyCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Stops with CancellationException if the coroutine was cancelled.
        currentCoroutineContext().ensureActive()
        // Any Number subtype is accepted; for example, Int 1200 becomes 1200.0.
        val secondaryProperty = value.toDouble()
        with(fragment.getBinding()) {
            secondaryPropertyView.setValue(secondaryProperty, controller.userStepLengthFlow.awaitValue())
        }
    }
}
