/*
 * Holds what the reset-password screen renders: the current email, whether to show the erase
 * button and the error, and the reset button's state.
 */
package tech.torravel.walkfit.features.auth.ui.reset.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
data class ResetPasswordUiState(
    val email: String,
    val showEraseEmailButton: Boolean,
    val showError: Boolean,
    val resetPasswordButton: ButtonState,
) : MviState
