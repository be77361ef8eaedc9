/*
 * Applies each emitted orientation value to the fragment's activity, after checking that the
 * collecting coroutine is still active.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class RequestedOrientationCollector(
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        coroutineContext.ensureActive()
        val intValue = value
        // When the value equals the current request, no call is made, so a repeated value does
        // nothing.
        if (fragment.requireActivity().getRequestedOrientation() != intValue) {
            fragment.requireActivity().setRequestedOrientation(intValue)
        }
    }
}
