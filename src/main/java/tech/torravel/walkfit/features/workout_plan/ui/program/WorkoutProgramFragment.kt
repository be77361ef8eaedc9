package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class WorkoutProgramFragment : Hilt_WorkoutProgramFragment() {

    /**
     * requireArguments throws IllegalStateException if this fragment was created without an
     * arguments bundle.
     */
    @Composable
    override fun Content() {
        // The view model is built through its assisted factory from this fragment's arguments
        val viewModel = hiltViewModel<WorkoutProgramViewModel, WorkoutProgramViewModel.Factory>(
            creationCallback = { factory: WorkoutProgramViewModel.Factory -> factory.create(requireArguments()) }
        )
        WorkoutProgramScreen(null, viewModel)
    }

    companion object
}
