/*
 * Hosts the indoor summary screen in a Hilt fragment, building its view model from the
 * "activityId" argument. A missing argument fails at once, before the screen is drawn.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class IndoorSummaryFragment : Hilt_IndoorSummaryFragment() {

    @Composable
    override fun Content() {
        // The view model takes the activity id through its assisted factory
        val viewModel = hiltViewModel<IndoorSummaryViewModel, IndoorSummaryViewModel.AssistedFactory> { factory ->
            factory.create(requireNotNull(requireArguments().getString("activityId")))
        }

        // The screen receives the whole view model and talks to it through its events.
        IndoorSummaryScreen(viewModel)
    }
}
