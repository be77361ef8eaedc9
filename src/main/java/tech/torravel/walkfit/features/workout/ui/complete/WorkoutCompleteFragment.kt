package tech.torravel.walkfit.features.workout.ui.complete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class WorkoutCompleteFragment : com.tech.torravel.materialdesign.compose.base.ComposeDialogFragment() {

    @Composable
    override fun Content() {
        // The factory receives this fragment's argument bundle; requireArguments() throws
        // IllegalStateException when the dialog was created without arguments.
        val viewModel = hiltViewModel<WorkoutCompleteViewModel, WorkoutCompleteViewModel.Factory>(
            creationCallback = { factory -> factory.create(requireArguments()) }
        )
        WorkoutCompleteScreen(viewModel)
    }

    companion object

}
