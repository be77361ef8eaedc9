/*
 * Lists the one-off effects the personal details screen reacts to. These include opening pickers
 * seeded with current values and units, showing alerts and dialogs, navigating back, reporting
 * errors and handing a result back to another destination. Object cases carry no data. Data-class
 * cases carry only what the screen needs to show or route them.
 */
package tech.torravel.walkfit.features.settings.personal_details.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.PersonalDetailsParams

sealed interface PersonalDetailsEffect : MviEffect {

    data object ClearFocus : PersonalDetailsEffect

    data class ShowHeightPicker(val height: Double, val units: Units) : PersonalDetailsEffect

    data class ShowWeightPicker(val weight: Double, val units: Units) : PersonalDetailsEffect

    data class ShowTargetWeightPicker(val weight: Double, val units: Units) : PersonalDetailsEffect

    data class ShowStepPicker(val steps: Int?) : PersonalDetailsEffect

    data class ShowAgePicker(val age: Int?) : PersonalDetailsEffect

    data object HideBottomDialog : PersonalDetailsEffect

    data object NavigateBack : PersonalDetailsEffect

    data object ShowSaveChangesAlert : PersonalDetailsEffect

    data class ShowChangedPlanAlert(
        val type: PersonalDetailsParams.Type,
        val isWorkoutProgramEnabled: Boolean
    ) : PersonalDetailsEffect

    data class ShowAppError(val error: AppError) : PersonalDetailsEffect

    /**
     * The list is star-projected, so the element type of the goals is not checked here.
     */
    data class ShowPersonalGoals(val personalGoals: List<*>) : PersonalDetailsEffect

    /**
     * Pairs a key and a possibly null value with destinationId. The secondary constructor fixes
     * the key to "selected_steps", so SetResult(id, 8000) equals SetResult("selected_steps", 8000,
     * id).
     */
    data class SetResult<T>(val key: String, val result: T?, val destinationId: Int) : PersonalDetailsEffect {

        // Result for the selected steps key
        constructor(destinationId: Int, result: T?) : this("selected_steps", result, destinationId)
    }

    data object ShowDownloadUserDialog : PersonalDetailsEffect

    data object ShowDeletedUserDialog: PersonalDetailsEffect

}
