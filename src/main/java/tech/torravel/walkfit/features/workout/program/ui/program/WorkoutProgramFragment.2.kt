/*
 * Connects the workout program screen to its view model. The screen sends load and back-press
 * events, collects one-shot effects to navigate, and renders the state flow through a stateless
 * content composable. That content composable takes only a state and an event callback, so the
 * previews can give it fixed preview or placeholder states without a view model.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.features.workout.program.di.rememberWorkoutProgramNavigator
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEffect
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

@Composable
fun WorkoutProgramScreenContent(
    state: WorkoutProgramState,
    callback: (WorkoutProgramEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ThemedSurface(modifier) {
        WorkoutProgramScreenContentBody(state, callback)
    }
}

/**
 * The view model is a default argument built from enabled, so a caller can pass its own instance
 * instead.
 */
@Composable
fun WorkoutProgramScreen(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    viewModel: WorkoutProgramViewModel = WorkoutProgramViewModel.inject(enabled),
) {
    SideKeyEffect(Unit) {
        viewModel.handleEvent(WorkoutProgramEvent.ScreenLoaded)
    }

    val navController = rememberNavController()
    val navigator = rememberWorkoutProgramNavigator()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition, so each effect is handled exactly
    // once.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // NavigateBack goes to the local nav controller, while every other effect goes to
                // the feature navigator with the workout or plan carried in the effect.
                WorkoutProgramEffect.NavigateBack -> navController.navigateUp()
                is WorkoutProgramEffect.StartWorkout -> navigator.openWorkoutExternal(effect.workout)
                is WorkoutProgramEffect.OpenPlan -> {
                    navigator.openTrainingPlan(effect.plan)
                }

                is WorkoutProgramEffect.OpenFreemium -> {
                    // A freemium result opens the plan settings screen, not the plan itself, using
                    // the same plan value.
                    navigator.openTrainingPlanSettings(effect.plan)
                }
            }
        }
    }
    // Intercepts the system back press, so the view model decides whether to emit NavigateBack
    // rather than the system popping the screen directly.
    BackHandler {
        viewModel.handleEvent(WorkoutProgramEvent.BackClick)
    }
    val state by viewModel.state.collectAsState()
    WorkoutProgramScreenContent(state, viewModel::handleEvent, modifier)
}

@Composable
private fun ContentPreview() {
    WorkoutProgramScreenContent(
        state = WorkoutProgramState.previewState,
        callback = {}
    )
}

@Composable
private fun SkeletonPreview() {
    WorkoutProgramScreenContent(
        state = WorkoutProgramState.placeholderState,
        callback = {}
    )
}
