/*
 * Ends a workout for each emitted pair of activity id and gym flag. It locks the screen to
 * portrait, resets the workout controller, and then navigates to either the gym completion screen
 * or the regular completion screen. The id is passed along as a navigation argument.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class CollectFourCollector(
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController,
) : FlowCollector<Pair<String, Boolean>> {
    public override suspend fun emit(value: Pair<String, Boolean>) {
        currentCoroutineContext().ensureActive()
        val id: String = value.component1()
        val isGym: Boolean = value.component2()
        // Orientation is fixed before the reset and navigation, so the next screen opens in
        // portrait.
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The reset runs before either branch, so the controller is cleared whichever destination
        // is chosen.
        controller.resetWorkout()
        if (isGym) {
            // The gym branch puts the id under "key_activity_id", while the other branch uses
            // "id". Each key must match what its destination reads.
            navigateIfExists(
                navController = fragment.findNavController(),
                actionId = R.id.action_workout_tracker_fragment_to_gym_workout_complete_fragment,
                args = bundleOf(Pair("key_activity_id", id)),
            )
        }
        else {
            navigateIfExists(
                navController = fragment.findNavController(),
                actionId = R.id.action_workoutTrackerFragment_to_workoutCompleteFragment,
                args = bundleOf(Pair("id", id)),
            )
        }
    }
}
