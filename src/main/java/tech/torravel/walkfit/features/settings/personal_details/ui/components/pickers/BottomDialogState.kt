/*
 * Lists the bottom dialogs that can be shown: start a new plan for a PersonalDetailsParams type, a
 * save-changes alert, or one of five value pickers grouped under Picker. Each picker carries the
 * value it opens with, plus units for weight and height.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams

@Stable
sealed interface BottomDialogState {
    @Immutable
    data class StartNewPlan(
        val type: PersonalDetailsParams.Type,
    ) : BottomDialogState

    @Immutable
    data object SaveChangesAlert : BottomDialogState

    /**
     * The nested sealed interface lets a when match every picker in one branch.
     */
    @Stable
    sealed interface Picker : BottomDialogState {
        @Immutable
        data class WeightPicker(
            val weight: Double,
            val units: Units,
        ) : Picker

        @Immutable
        data class TargetWeightPicker(
            val weight: Double,
            val units: Units,
        ) : Picker

        @Immutable
        data class HeightPicker(
            val height: Int,
            val units: Units,
        ) : Picker

        /**
         * Age and step goal are nullable, so these pickers can open with no value set.
         */
        @Immutable
        data class AgePicker(
            val age: Int?,
        ) : Picker

        @Immutable
        data class StepGoalPicker(
            val stepGoal: Int?,
        ) : Picker
    }
}
