package tech.torravel.walkfit.features.free_walk.ui.tracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
internal class FreeWalkTrackerFragment : BaseComposeFragment() {
    @Composable
    override fun Content() {
        // The assisted factory receives the fragment arguments. requireArguments throws if the
        // fragment was created without a bundle.
        FreeWalkTrackerScreen(
            viewModel = hiltViewModel<FreeWalkTrackerViewModel, FreeWalkTrackerViewModel.Factory>(
                creationCallback = { factory -> factory.create(requireArguments()) }
            ),
            null
        )
    }

    companion object
}
