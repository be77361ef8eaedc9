/*
 * User actions and screen-lifecycle signals that the edit-account MVI layer consumes as MviEvents;
 * only EmailChange carries a payload, the email text, and the rest are data objects, so any two
 * instances of one case compare equal.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface EditAccountEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : EditAccountEvent

    @Immutable
    data object SetUp : EditAccountEvent

    @Immutable
    data object SaveClick : EditAccountEvent

    @Immutable
    data object LogoutClick : EditAccountEvent

    @Immutable
    data object PasswordClick : EditAccountEvent

    @Immutable
    data class EmailChange(val email: String) : EditAccountEvent

    @Immutable
    data object DeleteAccountClick : EditAccountEvent

    @Immutable
    data object LogoutConfirmClick : EditAccountEvent
}
