/*
 * Holds the change-password screen state: three password fields that share one Password shape, a
 * save button that may be null, and a reset button. StateReducer replaces it through copy and
 * never changes it in place.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
internal data class ChangePasswordState(
    val currentPassword: Password,
    val newPassword: Password,
    val newConfirmPassword: Password,
    val saveButton: ButtonState?,
    val resetButton: ButtonState,
) : MviState {

    @Immutable
    data class Password(
        val value: String,
        val showError: Boolean,
        val isVisible: Boolean,
        val showVisibilityButton: Boolean,
    )
}
