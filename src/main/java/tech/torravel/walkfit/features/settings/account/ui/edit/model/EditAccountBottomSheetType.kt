/*
 * Names the bottom sheets a ShowBottomSheet effect can request.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit.model

enum class EditAccountBottomSheetType {
    LogOutConfirmation,
}
