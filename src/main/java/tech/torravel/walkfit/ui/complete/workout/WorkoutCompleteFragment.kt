/*
 * Shows the workout-complete screen from a Hilt-injected fragment. Its Compose content reads the
 * view model's state flows and passes them, with callbacks, to WorkoutCompleteScreen. Both the
 * system back press and the close callback go through closeScreen, which awaits a check before
 * popping. saveResults runs when the content leaves composition.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.workout.ui.components.rememberCompleteMapState

@AndroidEntryPoint
class WorkoutCompleteFragment : Hilt_WorkoutCompleteFragment() {
    @Composable
    override fun ScreenContent() {
        val viewModel: WorkoutCompleteViewModel = viewModel()

        val navController by currentNavController()

        // Keyed on Unit, so it is set up once when the content enters composition, and onDispose
        // runs saveResults when it leaves. It sits above the early returns below, so it is
        // registered even while data is still loading.
        DisposableEffect(Unit) {
            onDispose { viewModel.saveResults() }
        }
        val coroutineScope = rememberCoroutineScope()

        // Pops the screen, asking home to show the rate-us dialog when the interactor allows it
        fun closeScreen() {
            // The interactor result is awaited inside a coroutine from the composition scope, so
            // the pop happens only after that result is known.
            coroutineScope.launch {
                val needToOpenRateUsScreen = viewModel.getNeedToShowRateUsInteractor()
                val sharedResultKey = "KEY_OPEN_RATE_US"
                // In the true branch the result is set before the pop; the false branch only pops.
                if (needToOpenRateUsScreen) {
                    navController.setHomeResult(sharedResultKey, "workout_completed")
                    navController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            }
        }

        // System back is sent through closeScreen, so it runs the same check as the close button
        // instead of popping directly.
        BackHandler { closeScreen() }

        val historyActivityState by viewModel.historyActivity.collectAsState()
        val unitsState by viewModel.unitsFlow.collectAsState()
        val detailItems by viewModel.detailItems.collectAsState()
        val gpsRoutes by viewModel.gpsRoutes.collectAsState()
        val isFitnessOnlyState by viewModel.isFitnessOnlyState.collectAsState()

        // These returns leave nothing on screen until both flows hold non-null values. Every later
        // line, including SideKeyEffect, enters composition only after that.
        val activity = historyActivityState ?: return
        val units = unitsState ?: return

        // Keyed on Unit, it passes the loaded activity to onScreenShown.
        SideKeyEffect(Unit) { viewModel.onScreenShown(activity) }

        // The value of each holder is read for display, and the two change callbacks below write
        // it back.
        val difficultyOptionState = viewModel.difficultyOptionState
        val likeOptionState = viewModel.likeOptionState

        WorkoutCompleteScreen(
            onCloseScreen = { closeScreen() },
            onSeeAllResultsClicked = { viewModel.onSeeAllResultsClicked() },
            onShareResultsClicked = { viewModel.onShareResultsClicked() },
            activity = activity,
            units = units,
            workoutInfoItems = detailItems,
            feedbackDifficultyOption = difficultyOptionState.value,
            feedbackLikeOption = likeOptionState.value,
            completeMapState = rememberCompleteMapState(gpsRoutes),
            isFitnessOnlyState = isFitnessOnlyState,
            onDifficultyOptionChanged = remember(difficultyOptionState) {
                { difficultyOptionState.value = it }
            },
            onLikeOptionChanged = remember(likeOptionState) {
                { likeOptionState.value = it }
            },
            fitnessRobotAnimationPath = viewModel.animationPath,
        )
    }

    companion object
}
