/*
 * Models which bottom dialog the personal-details screen shows, as a closed set the UI can match
 * exhaustively. The object cases carry no data, while the others hold what their dialog opens
 * with.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.PersonalDetailsParams

@Stable
sealed interface BottomDialogState {
    @Immutable
    data object Empty : BottomDialogState

    @Immutable
    data object SaveChangesAlert : BottomDialogState

    @Immutable
    data class StartNewPlan(
        val type: PersonalDetailsParams.Type,
        val isWorkoutProgramEnabled: Boolean,
    ) : BottomDialogState

    @Stable
    sealed interface Picker : BottomDialogState {
        @Immutable
        data class AgePicker(val age: Int?) : Picker

        @Immutable
        data class HeightPicker(val height: Int, val units: Units) : Picker

        /**
         * Weight is a Double while height is an Int, and each is read together with its units.
         */
        @Immutable
        data class WeightPicker(val weight: Double, val units: Units) : Picker

        @Immutable
        data class TargetWeightPicker(val weight: Double, val units: Units) : Picker

        @Immutable
        data class StepGoalPicker(val stepGoal: Int?) : Picker
    }
}
