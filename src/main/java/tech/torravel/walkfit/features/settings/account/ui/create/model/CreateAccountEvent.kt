/*
 * Defines the inputs the create-account view model accepts: setup and screen-loaded signals, the
 * create button click, and field edits that carry the new email or password text.
 */
package tech.torravel.walkfit.features.settings.account.ui.create.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
internal sealed interface CreateAccountEvent : MviEvent {

    @Immutable
    object SetUp : CreateAccountEvent

    @Immutable
    object ScreenLoaded : CreateAccountEvent

    @Immutable
    object CreateAccountClick : CreateAccountEvent

    @Immutable
    data class EmailChange(val email: String) : CreateAccountEvent

    @Immutable
    data class PasswordChange(val password: String) : CreateAccountEvent
}
