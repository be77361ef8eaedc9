/*
 * Maps one change-password event onto a new screen state and works as the update function applied
 * to the current state. Each of the three text-change events copies its field with the new text
 * and shows the visibility button once the text is non-empty. It then asks the view model for a
 * new save button state, passing only the changed field as a named argument.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password

import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState
import tech.torravel.walkfit.features.settings.account.utils.hasMinimumLength

private class StateReducer(
    private val viewModel: ChangePasswordViewModel,
    private val event: ChangePasswordEvent,
) : (ChangePasswordState) -> ChangePasswordState {

    override fun invoke(
        currentState: ChangePasswordState,
    ): ChangePasswordState = when (event) {
        is ChangePasswordEvent.CurrentPasswordChange -> currentState.copy(
            currentPassword = currentState.currentPassword.copy(
                value = event.newPassword,
                showVisibilityButton = event.newPassword.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                currentPassword = event.newPassword
            )
        )
        is ChangePasswordEvent.NewPasswordChange -> currentState.copy(
            newPassword = currentState.newPassword.copy(
                value = event.newPassword,
                showError = !event.newPassword.hasMinimumLength,
                showVisibilityButton = event.newPassword.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                newPassword = event.newPassword
            )
        )
        is ChangePasswordEvent.NewConfirmPasswordChange -> currentState.copy(
            newConfirmPassword = currentState.newConfirmPassword.copy(
                value = event.newPassword,
                showError = !event.newPassword.hasMinimumLength,
                showVisibilityButton = event.newPassword.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                newConfirmPassword = event.newPassword
            )
        )
        else -> currentState
    }
}
