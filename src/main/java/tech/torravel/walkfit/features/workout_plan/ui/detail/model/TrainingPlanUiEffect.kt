/*
 * One-off actions emitted for the UI to carry out: closing the screen, opening a workout preview,
 * or showing or closing a bottom sheet.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface TrainingPlanUiEffect : MviEffect {

    data object CloseScreen : TrainingPlanUiEffect
    data class OpenWorkoutPreviewScreen(
        val planId: Long,
        val workoutId: Long,
        val position: Int
    ) : TrainingPlanUiEffect

    /**
     * Wraps a TrainingPlanBottomSheetType, so one effect serves each sheet kind.
     */
    data class ShowBottomSheet(
        val type: TrainingPlanBottomSheetType
    ) : TrainingPlanUiEffect
    data object CloseInfoBottomSheet : TrainingPlanUiEffect
}
