/*
 * Hosts the free walk completion screen, building its view model through Hilt assisted injection
 * with the id fragment argument.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class FreeWalkCompleteFragment: Hilt_FreeWalkCompleteFragment() {

    @Composable
    override fun Content() {
        // Assisted creation of the view model from this fragment
        val creationCallback = remember(this) {
            { factory: FreeWalkCompleteViewModel.AssistedFactory ->
                factory.create(requireArguments().getString("id")!!)
            }
        }
        val viewModel = hiltViewModel<FreeWalkCompleteViewModel, FreeWalkCompleteViewModel.AssistedFactory>(
            creationCallback = creationCallback,
        )

        FreeWalkCompleteScreen(viewModel)
    }

    companion object {
    }
}
