/*
 * Handles a completion event that carries an id string. It locks the activity to portrait, resets
 * the controller's state, and navigates to the workout-complete screen with the value under the
 * "id" key. Cancellation is checked first, so a cancelled collector neither resets nor navigates.
 */
package tech.torravel.walkfit.ui.workout

import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core_android.extensions.navigateTo
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class WorkoutCompleteNavigationCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        currentCoroutineContext().ensureActive()
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller.resetState()
        fragment.findNavController().navigateTo(
            R.id.action_global_to_workout_complete,
            bundleOf("id" to value),
        )
    }

}
