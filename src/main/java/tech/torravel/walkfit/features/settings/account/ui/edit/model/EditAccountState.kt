/*
 * Screen state, either Initial or Data, which holds the email field and an optional save button
 * state.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
sealed interface EditAccountState : MviState {
    @Immutable
    data object Initial : EditAccountState

    @Immutable
    data class Data(
        val email: Email,
        val saveButton: ButtonState?,
    ) : EditAccountState {
        @Immutable
        data class Email(
            val value: String,
            val showError: Boolean,
        )
    }
}
