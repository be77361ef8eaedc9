/*
 * Holds the arguments of one TrainingPlanScreenContent call so that the same call, with the same
 * onEvent, uiState, modifier and flags, can be repeated later through the Function2<Composer, Int,
 * Unit> shape.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

// Restarts TrainingPlanScreenContent with the arguments of the original call.
internal class TrainingPlanScreenContentLambda(
    private val onEvent: (TrainingPlanUiEvent) -> Unit,
    private val uiState: TrainingPlanUiState.Data,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags is not read; the stored changed value, with its lowest bit set,
     * goes through updateChangedFlags, and defaults is passed as stored.
     */
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) = TrainingPlanScreenContent(onEvent, uiState, modifier, composer, updateChangedFlags(changed or 1), defaults)
}
