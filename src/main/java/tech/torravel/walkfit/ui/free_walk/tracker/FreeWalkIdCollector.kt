/*
 * Turns each workout id string into navigation to the completion screen. It puts the id in a
 * bundle under the key "id", navigates with action_free_walk_to_complete through navigateSafely,
 * then resets the controller.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core_android.extensions.navigateSafely
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

class FreeWalkIdCollector(
    private val fragment: FreeWalkTrackerFragment,
    private val controller: FreeWalkController
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Throws if the collecting job was cancelled, so no navigation starts after cancellation.
        currentCoroutineContext().ensureActive()
        val args = bundleOf("id" to value)
        fragment.findNavController().navigateSafely(
            R.id.action_free_walk_to_complete,
            args
        )
        // The reset follows the navigate call, once per id received.
        controller.reset()
    }
}
