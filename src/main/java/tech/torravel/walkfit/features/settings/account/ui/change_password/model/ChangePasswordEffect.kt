/*
 * Defines the one-off effects the change-password screen emits for the UI to act on: an error or
 * success toast, opening the check-mail screen for an email, showing a bottom sheet, and closing
 * the screen.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface ChangePasswordEffect : MviEffect {

    @Immutable
    data class ShowErrorToast(
        val type: ChangePasswordErrorType,
    ) : ChangePasswordEffect

    @Immutable
    object ShowSuccessToast : ChangePasswordEffect

    @Immutable
    data class OpenCheckMailScreen(
        val email: String,
    ) : ChangePasswordEffect

    @Immutable
    data class ShowBottomSheet(
        val type: ChangePasswordBottomSheetType,
    ) : ChangePasswordEffect

    @Immutable
    object Close : ChangePasswordEffect
}
