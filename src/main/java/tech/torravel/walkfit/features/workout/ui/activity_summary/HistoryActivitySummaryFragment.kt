/*
 * Shows a saved activity's summary inside a Hilt fragment. Content reads the view model's flows as
 * Compose state and waits until the activity, units and detail items are all non-null. It then
 * passes them, with the map state built from the GPS routes, to HistoryActivitySummaryScreen. The
 * route source and the fitness-only flag never hold back the screen.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.components.rememberCompleteMapState

@Stable
@AndroidEntryPoint
class HistoryActivitySummaryFragment : Hilt_HistoryActivitySummaryFragment() {

    @Composable
    override fun Content() {
        val viewModel = viewModel<HistoryActivitySummaryViewModel>()

        val activity = viewModel.activityFlow.collectAsState().value
        val units = viewModel.unitsFlow.collectAsState().value
        val detailItems = viewModel.detailItemsFlow.collectAsState().value
        val routeSource by viewModel.gpsRoutesFlow.collectAsState()
        val isFitnessOnly by viewModel.isFitnessOnlyFlow.collectAsState()
        val workoutNavigator = rememberWorkoutNavigator()

        // While any of the three values is null, the composable emits nothing; a later emission
        // recomposes it, and the screen appears once all three are present.
        val items = detailItems ?: return
        val act = activity ?: return
        val u = units ?: return

        // SideKeyEffect is given a lambda that reports the shown activity to the view model's
        // onBackConfirmed.
        SideKeyEffect(Unit) { viewModel.onBackConfirmed(act) }

        val mapState = rememberCompleteMapState(routeSource)
        // The back action is wrapped by debounceAction and passed as onDelete, so the screen's
        // delete button leads to navigateBack.
        val onBack = debounceAction { workoutNavigator.navigateBack() }

        HistoryActivitySummaryScreen(
            activity = act,
            state = mapState,
            workoutPlan = items,
            units = u,
            onDelete = onBack,
            showFabForMap = isFitnessOnly,
            modifier = Modifier
        )
    }

    companion object
}
