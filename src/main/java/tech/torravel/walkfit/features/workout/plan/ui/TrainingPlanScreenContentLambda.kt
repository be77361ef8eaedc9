/*
 * Holds the arguments of one TrainingPlanScreenContent call so that the same call, with the same
 * onEvent, uiState, modifier and flags, can be repeated later through the Function2<Composer, Int,
 * Unit> shape.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

// Restarts TrainingPlanScreenContent with the arguments of the original call.
internal class TrainingPlanScreenContentLambda(
    private val onEvent: (TrainingPlanUiEvent) -> Unit,
    private val uiState: TrainingPlanUiState.Data,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() = TrainingPlanScreenContent(onEvent, uiState, modifier)
}
