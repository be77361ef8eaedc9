/*
 * Describes the delete-user-data screen as either Initial, which carries no fields, or Data, which
 * stores the email together with its validity flag, the web-user flag and progress.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
internal sealed interface DeleteUserDataState : MviState {
    @Immutable
    data object Initial : DeleteUserDataState

    @Immutable
    data class Data(val email: String, val isWebUser: Boolean, val isEmailValid: Boolean, val inProgress: Boolean) : DeleteUserDataState
}
