/*
 * Screen state for the plan detail view: Initial before any data arrives, then Data holding the
 * workout rows, plan header text, the info-button flag and completed versus total workout counts.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.model

import androidx.compose.runtime.Immutable

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface TrainingPlanUiState : MviState {
    @Immutable
    data object Initial : TrainingPlanUiState

    @Immutable
    data class Data(
        val items: PersistentList<WorkoutItem>,
        val planName: String,
        val planPreview: String?,
        val showPlanInfoButton: Boolean,
        val totalWorkoutsAmount: Int,
        val completedWorkoutsAmount: Int,
    ) : TrainingPlanUiState
}
