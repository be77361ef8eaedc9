/*
 * Ignores the emitted value itself: every emission resets the workout through the controller,
 * waits for a navigation destination change, and then navigates up from the tracker fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class StateCollector<T>(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // The reset runs before the wait, so it takes effect even if the destination never
        // changes.
        controller.resetWorkout()
        fragment.findNavController().awaitDestinationChange()
        fragment.findNavController().navigateUp()
    }

}
