/*
 * Applies each emitted orientation value to the host activity's requested orientation.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class RequestedOrientationCollector(
    val fragment: WorkoutTrackerFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        currentCoroutineContext().ensureActive()
        val orientation = value

        // The value is assigned only when it differs, so repeated equal emissions leave the
        // activity alone. requireActivity throws if the fragment is not attached.
        if (fragment.requireActivity().requestedOrientation != orientation) {
            fragment.requireActivity().requestedOrientation = orientation
        }
    }
}
