/*
 * State of the training plan screen. It is Initial until data arrives, then Data with the workout
 * list, plan header texts, the bottom button choice and completed and total counts. Items use
 * ImmutableList to match the Immutable annotation on Data.
 */
package tech.torravel.walkfit.features.workout.plan.ui.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface TrainingPlanUiState : MviState {

    @Immutable
    data object Initial : TrainingPlanUiState

    @Immutable
    data class Data(
        val items: ImmutableList<WorkoutItem>,
        val bottomButtonState: BottomButtonState,
        val planName: String,
        val planPreview: String?,
        val showPlanInfoButton: Boolean,
        val totalWorkoutsAmount: Int,
        val completedWorkoutsAmount: Int,
    ) : TrainingPlanUiState {
        /**
         * Two choices for what the bottom button offers: Start or UnlockPremium.
         */
        enum class BottomButtonState {
            Start, UnlockPremium
        }
    }
}
