/*
 * Defines every user and lifecycle input of the change-password screen as an MVI event. All three
 * text-change events carry the full field text in newPassword, even for the current and
 * confirmation fields. StateReducer handles only those three and returns the state unchanged for
 * every other event.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
internal sealed interface ChangePasswordEvent : MviEvent {

    @Immutable
    data class CurrentPasswordChange(
        val newPassword: String,
    ) : ChangePasswordEvent

    @Immutable
    object CurrentPasswordVisibilityClick : ChangePasswordEvent

    @Immutable
    data class NewPasswordChange(
        val newPassword: String,
    ) : ChangePasswordEvent

    @Immutable
    object NewPasswordVisibilityClick : ChangePasswordEvent

    @Immutable
    data class NewConfirmPasswordChange(
        val newPassword: String,
    ) : ChangePasswordEvent

    @Immutable
    object NewConfirmPasswordVisibilityClick : ChangePasswordEvent

    @Immutable
    object ResetPasswordClick : ChangePasswordEvent

    /**
     * BottomSheetConfirmAction sends this after it hides the reset-password confirmation sheet.
     */
    @Immutable
    object ResetPasswordConfirmClick : ChangePasswordEvent

    @Immutable
    object SaveClick : ChangePasswordEvent

    @Immutable
    object ScreenLoaded : ChangePasswordEvent
}
