/*
 * Models the screen as either Initial, with nothing to show, or Data, which holds the email and
 * password fields and the create button's state.
 */
package tech.torravel.walkfit.features.settings.account.ui.create.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
internal sealed interface CreateAccountState : MviState {

    @Immutable
    object Initial : CreateAccountState

    @Immutable
    data class Data(
        val email: Email,
        val password: Password,
        val createAccountButton: ButtonState,
    ) : CreateAccountState {

        @Immutable
        data class Email(
            val value: String,
            val showError: Boolean,
        )

        /**
         * The password keeps isVisible apart from its text, so toggling visibility leaves value
         * and showError unchanged.
         */
        @Immutable
        data class Password(
            val value: String,
            val showError: Boolean,
            val isVisible: Boolean,
        )
    }
}
