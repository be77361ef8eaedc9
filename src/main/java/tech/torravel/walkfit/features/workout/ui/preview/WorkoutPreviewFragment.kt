/*
 * Hosts the workout preview Compose screen in a fragment and builds its view model from the
 * fragment's argument bundle. createArguments writes the three keys that Content reads back, so
 * the fragment must get its arguments from it before it is shown. The key strings in both places
 * have to match exactly.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutPreviewFragment : Hilt_WorkoutPreviewFragment() {

    /**
     * requireArguments throws if no bundle was set, and a missing key reads back as zero.
     */
    @Composable
    override fun Content() {
        // The view model is created through an assisted factory fed with this fragment's arguments
        val viewModel = hiltViewModel<WorkoutPreviewViewModel, WorkoutPreviewViewModel.AssistedFactory>(
            creationCallback = { factory ->
                val args = requireArguments()
                factory.create(args.getLong("workout_id"), args.getLong("plan_id"), args.getInt("workout_position"))
            }
        )
        WorkoutPreviewScreen(viewModel = viewModel)
    }

    companion object {
        fun createArguments(workoutId: Long, planId: Long, workoutPosition: Int): Bundle = bundleOf(
            "workout_id" to workoutId,
            "workout_position" to workoutPosition,
            "plan_id" to planId
        )
    }
}
