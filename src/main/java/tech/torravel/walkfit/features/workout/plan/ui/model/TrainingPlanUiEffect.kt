/*
 * One-shot MVI effects the training plan screen emits: closing, showing a bottom sheet, or opening
 * the freemium unlock or workout preview screens.
 */
package tech.torravel.walkfit.features.workout.plan.ui.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger

sealed interface TrainingPlanUiEffect : MviEffect {
    data object Close : TrainingPlanUiEffect
    data class ShowBottomSheet(val type: TrainingPlanBottomSheetType) : TrainingPlanUiEffect
    /**
     * Holds the event stored with the unlock request; when none is given it is StartWorkoutClick.
     */
    data class OpenFreemiumUnlockScreen(
        val trigger: FreemiumUnlockTrigger,
        val userPaidEvent: TrainingPlanUiEvent = TrainingPlanUiEvent.StartWorkoutClick,
    ) : TrainingPlanUiEffect
    /**
     * Identifies the workout by plan id, workout id and its position.
     */
    data class OpenWorkoutPreviewScreen(
        val planId: Long,
        val workoutId: Long,
        val position: Int
    ) : TrainingPlanUiEffect
}
