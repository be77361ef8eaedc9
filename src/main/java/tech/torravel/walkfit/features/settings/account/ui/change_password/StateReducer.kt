package tech.torravel.walkfit.features.settings.account.ui.change_password

import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState
import tech.torravel.walkfit.features.settings.account.utils.hasMinimumLength

/**
 * Builds a reducer for a single event. It updates only the field that changed and recomputes the
 * save button from that one password.
 */
private class StateReducer(
    private val viewModel: ChangePasswordViewModel,
    private val event: ChangePasswordEvent,
) : (ChangePasswordState) -> ChangePasswordState {

    /**
     * Events other than the three text changes, such as visibility clicks, return the state
     * unchanged. The current password is never length-checked here. The new and confirm fields get
     * an error whenever hasMinimumLength fails, and this includes empty input.
     */
    override fun invoke(
        currentState: ChangePasswordState,
    ): ChangePasswordState = when (event) {
        is ChangePasswordEvent.CurrentPasswordChange -> currentState.copy(
            current = currentState.current.copy(
                value = event.password,
                showVisibilityButton = event.password.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                currentPassword = event.password
            )
        )
        is ChangePasswordEvent.NewPasswordChange -> currentState.copy(
            new = currentState.new.copy(
                value = event.password,
                showError = !event.password.hasMinimumLength,
                showVisibilityButton = event.password.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                newPassword = event.password
            )
        )
        is ChangePasswordEvent.NewConfirmPasswordChange -> currentState.copy(
            newConfirm = currentState.newConfirm.copy(
                value = event.password,
                showError = !event.password.hasMinimumLength,
                showVisibilityButton = event.password.isNotEmpty(),
            ),
            saveButton = viewModel.saveButtonState(
                newConfirmPassword = event.password
            )
        )
        else -> currentState
    }
}
