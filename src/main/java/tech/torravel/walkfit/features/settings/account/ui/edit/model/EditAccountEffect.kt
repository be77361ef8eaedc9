/*
 * One-shot MviEffect signals, kept apart from state, that tell the UI to show a toast, dialog,
 * warning or bottom sheet, or to open password change; payload-free cases are data objects.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface EditAccountEffect : MviEffect {
    @Immutable
    data object ShowEmailUpdateSuccessToast : EditAccountEffect

    @Immutable
    data object ShowDeleteDataWarning : EditAccountEffect

    @Immutable
    data class ShowErrorToast(val type: EditAccountErrorType) : EditAccountEffect

    @Immutable
    data object ShowDeleteUserDataDialog : EditAccountEffect

    @Immutable
    data object OpenChangePasswordScreen : EditAccountEffect

    @Immutable
    data class ShowBottomSheet(
        val type: EditAccountBottomSheetType,
    ) : EditAccountEffect
}
