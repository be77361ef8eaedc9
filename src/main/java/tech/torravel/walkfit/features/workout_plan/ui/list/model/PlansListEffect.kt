/*
 * Lists the one-off effects the plans list screen can emit through the MVI layer. These are
 * opening activity history, one of three summaries by id, a workout program by category, or a
 * whole plan.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.workout.TrainingPlan

@Immutable
sealed interface PlansListEffect : MviEffect {

    /**
     * This effect is a data object because it carries no payload.
     */
    @Immutable
    data object OpenActivityHistory : PlansListEffect

    @Immutable
    data class OpenFreeWalkSummary(val id: String) : PlansListEffect

    @Immutable
    data class OpenIndoorSummary(val id: String) : PlansListEffect

    @Immutable
    data class OpenWorkoutSummary(val id: String) : PlansListEffect

    @Immutable
    data class OpenWorkoutProgram(val category: TrainingPlan.Category) : PlansListEffect

    @Immutable
    data class OpenPlan(val plan: TrainingPlan) : PlansListEffect
}
