/*
 * Hosts the congratulations screen. It reports ScreenLoaded to the view model, renders the
 * stateless content with the view model's handleEvent as its callback, and turns the view model's
 * OpenWorkoutProgram effect into a back navigation on the workout program navigator.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.features.workout_plan.di.rememberWorkoutProgramNavigator
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEffect
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEvent

@Composable
fun CongratsReachedLevelScreen(
    modifier: Modifier = Modifier,
    viewModel: CongratsReachedLevelViewModel = hiltViewModel(),
) {
    SideKeyEffect(Unit) { viewModel.handleEvent(CongratsReachedLevelEvent.ScreenLoaded) }
    val workoutProgramNavigator = rememberWorkoutProgramNavigator()
    // Keyed on Unit, so the collector starts once per entry into composition and is cancelled when
    // the screen leaves it.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                CongratsReachedLevelEffect.OpenWorkoutProgram -> workoutProgramNavigator.navigateBack()
            }
        }
    }
    CongratsReachedLevelScreenContent(
        modifier = modifier,
        onEvent = viewModel::handleEvent,
    )
}
