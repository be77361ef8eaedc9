package tech.torravel.walkfit.features.workout.ui.complete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class WorkoutCompleteFragment : Hilt_WorkoutCompleteFragment() {

    @Composable
    override fun Content() {
        // The factory receives the activity id that the navigators put under "id";
        // requireArguments() throws IllegalStateException when the screen was opened without it.
        val viewModel = hiltViewModel<WorkoutCompleteViewModel, WorkoutCompleteViewModel.AssistedFactory>(
            creationCallback = { factory -> factory.create(requireNotNull(requireArguments().getString("id"))) }
        )
        WorkoutCompleteScreen(viewModel)
    }

    companion object

}
