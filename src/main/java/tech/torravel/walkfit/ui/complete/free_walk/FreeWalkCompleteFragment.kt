/*
 * Renders the completed free-walk summary inside a Hilt-injected fragment, with the activity, user
 * units, split rows, route map and a difficulty picker. The view model's flows are collected as
 * Compose state, and rendering stops until both the activity and the units are non-null. Only
 * after that does it report the completed activity. The screen's callbacks write the chosen
 * difficulty, send analytics events, and on close notify the view model before navigating.
 */
package tech.torravel.walkfit.ui.complete.free_walk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.walkfit.components_compose.WorkoutInfoListItem
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType
import tech.torravel.walkfit.ui.complete.composable.rememberCompleteMapState
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

// Row content of the activity splits list
internal val splitItemContent: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit = { item ->
    WorkoutInfoListItem(item.title, item.firstValue, item.secondValue)
}

@AndroidEntryPoint
internal class FreeWalkCompleteFragment : Hilt_FreeWalkCompleteFragment() {

    @Composable
    override fun ScreenContent() {
        // The view model comes from the fragment's view model store, so it outlives recompositions
        // of this function.
        val viewModel: FreeWalkCompleteViewModel = viewModel()
        val navController by rememberNavControllerHolder()

        // Keyed on Unit, so the dispose callback is registered once and onScreenDisposed runs only
        // when this content leaves composition.
        DisposableEffect(Unit) {
            onDispose { viewModel.onScreenDisposed() }
        }

        val activityState by viewModel.activity.collectAsState()
        val unitsState by viewModel.userUnits.collectAsState()
        val splitItems by viewModel.splitItems.collectAsState()
        val routePoints by viewModel.routePoints.collectAsState()

        // Nothing is shown until both the activity and the units are loaded
        val activity = activityState ?: return
        val units = unitsState ?: return

        // Placed after the early returns, so the completion report is only reached once both
        // activity and units are loaded.
        SideKeyEffect(Unit) {
            viewModel.onActivityCompleted(activity, HistoryActivityType.FREE_WALK)
        }
        // The click handler assigns selectedDifficulty.value directly, and the screen receives its
        // current value.
        val selectedDifficulty = viewModel.selectedDifficulty

        FreeWalkCompleteScreen(
            activity = activity,
            userUnits = units,
            splitItems = splitItems,
            selectedDifficulty = selectedDifficulty.value,
            routeMapState = rememberCompleteMapState(
                routePoints = routePoints
            ),
            onDifficultyClick = { option ->
                selectedDifficulty.value = option
            },
            onCloseClick = {
                viewModel.onCloseClicked()
                navController.popBackStack()
            },
            onShareClick = {
                viewModel.analytics.trackEvent("gps_summary__share__click")
            },
            trackShareSheetSelect = { channel ->
                viewModel.analytics.trackEventWithParams(
                    "gps_summary__share__complete",
                    "channel" to channel
                )
            },
        )
    }

    companion object
}
