/*
 * Defines the two effects the delete-user-data screen can emit as a sealed set, so a `when` over
 * them must handle both.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface DeleteUserDataEffect : MviEffect {
    @Immutable
    data object NavigateUp : DeleteUserDataEffect

    @Immutable
    data object ShowErrorMessage : DeleteUserDataEffect
}
