/*
 * Inputs the plan detail screen sends to its MVI logic: lifecycle signals such as SetUp and
 * ScreenLoaded, user clicks, and a data refresh carrying workouts along with the settings needed
 * to show them.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Stable
sealed interface TrainingPlanUiEvent : MviEvent {
    @Immutable
    data object SetUp : TrainingPlanUiEvent

    @Immutable
    data object ScreenLoaded : TrainingPlanUiEvent

    @Immutable
    data object BackClick : TrainingPlanUiEvent

    /**
     * Carries the whole tapped WorkoutItem rather than only its position.
     */
    @Immutable
    data class WorkoutItemClick(
        val item: WorkoutItem
    ) : TrainingPlanUiEvent

    @Immutable
    data object StartWorkoutClick : TrainingPlanUiEvent

    @Immutable
    data class PlanInfoClick(
        val isIndoor: Boolean
    ) : TrainingPlanUiEvent

    @Immutable
    data object GotItClick : TrainingPlanUiEvent

    /**
     * Brings the raw workout list together with the units and remote configs used to render it,
     * plus the selected workout's position and its position within a category.
     */
    @Immutable
    data class DataUpdated(
        val workouts: List<WorkoutExternal>,
        val units: Units,
        val remoteConfigs: RemoteConfigs,
        val selectedWorkoutPosition: Int,
        val positionInCategory: Int
    ) : TrainingPlanUiEvent
}
