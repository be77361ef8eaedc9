/*
 * Lists the one-off effects the personal details screen can emit: navigating back, clearing focus,
 * showing errors, alerts and dialogs, and opening pickers seeded with a current value. The height
 * and weight pickers carry the units along with a non-null number, while the step and age pickers
 * accept null.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.models.user.enums.Goal

internal sealed interface PersonalDetailsEffect : MviEffect {
    data object ClearFocus : PersonalDetailsEffect
    data object NavigateBack : PersonalDetailsEffect
    data class ShowAppError(val error: AppError) : PersonalDetailsEffect
    data class ShowStepPicker(val steps: Int?) : PersonalDetailsEffect
    data object ShowSaveChangesAlert : PersonalDetailsEffect
    data object ShowDeleteUserDataDialog : PersonalDetailsEffect
    data object ShowDownloadUserDialog : PersonalDetailsEffect
    data object ShowDeleteDataWarning : PersonalDetailsEffect
    data class ShowPersonalGoals(val personalGoals: List<Goal>) : PersonalDetailsEffect
    data class ShowAgePicker(val age: Int?) : PersonalDetailsEffect
    data class ShowHeightPicker(val height: Double, val units: Units) : PersonalDetailsEffect
    data class ShowWeightPicker(val weight: Double, val units: Units) : PersonalDetailsEffect
    data class ShowTargetWeightPicker(val weight: Double, val units: Units) : PersonalDetailsEffect
    data class ShowChangedPlanAlert(val type: PersonalDetailsParams.Type) : PersonalDetailsEffect
    data object HideBottomDialog : PersonalDetailsEffect

    /**
     * Generic over the result, which may be null; key and destinationId pass unchanged to whatever
     * handles the effect.
     */
    data class SetResult<T>(val key: String, val result: T?, val destinationId: Int) : PersonalDetailsEffect
}
