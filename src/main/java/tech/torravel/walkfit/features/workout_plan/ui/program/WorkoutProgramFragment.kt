package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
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
        val viewModel = hiltViewModel<WorkoutProgramViewModel, WorkoutProgramViewModel.AssistedFactory>(
            creationCallback = { factory -> factory.create(requireArguments().getBoolean(KEY_WITH_INTERACTIONS)) }
        )
        WorkoutProgramScreen(model = viewModel)
    }

    companion object {
        private const val KEY_WITH_INTERACTIONS = "with_interactions"

        /** The arguments that open the program; with interactions its plans and start button respond. */
        fun newInstance(withInteractions: Boolean) = bundleOf(KEY_WITH_INTERACTIONS to withInteractions)
    }
}
