/*
 * Lists the bottom sheets the change-password screen can open, currently only the reset-password
 * confirmation.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password.model

internal enum class ChangePasswordBottomSheetType {
    ResetPasswordConfirmation,
}
