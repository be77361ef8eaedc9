/*
 * Hosts the workout tracker Compose screen in a fragment. Callers build the fragment's arguments
 * with newArguments, and Content reads the same keys back to create a WorkoutTrackerViewModel
 * through a Hilt assisted factory.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class WorkoutTrackerFragment : Hilt_WorkoutTrackerFragment() {

    @Composable
    override fun Content() {
        // The callback runs only when the view model is first created, so an existing instance
        // keeps its original arguments. requireArguments throws if no bundle was set, and missing
        // keys read as 0 or false.
        val viewModel = hiltViewModel<WorkoutTrackerViewModel, WorkoutTrackerViewModel.AssistedFactory>(
            creationCallback = { factory ->
                val args = requireArguments()
                factory.create(
                    args.getInt("workout_position"),
                    args.getLong("workout_id"),
                    args.getLong("training_plan_id"),
                    args.getBoolean("warm_up_enabled"),
                    args.getBoolean("cool_down_enabled"),
                    args.getBoolean("broadcast_enabled"),
                )
            }
        )
        WorkoutTrackerScreen(viewModel)
    }

    companion object {
        /**
         * These keys must match the ones read in Content. The parameter order differs from the
         * factory's, so values are matched by key, not by position.
         */
        fun newArguments(
            workoutPosition: Int,
            trainingPlanId: Long,
            workoutId: Long,
            warmUpEnabled: Boolean,
            coolDownEnabled: Boolean,
            broadcastEnabled: Boolean
        ): Bundle = bundleOf(
            "training_plan_id" to trainingPlanId,
            "workout_id" to workoutId,
            "workout_position" to workoutPosition,
            "warm_up_enabled" to warmUpEnabled,
            "cool_down_enabled" to coolDownEnabled,
            "broadcast_enabled" to broadcastEnabled
        )
    }
}
