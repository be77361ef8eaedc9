/*
 * Models the two effects the reset-password flow can emit: opening the check-mail screen for a
 * given email, or showing an error toast that carries an AppError.
 */
package tech.torravel.walkfit.features.auth.ui.reset.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError

@Stable
sealed interface ResetPasswordUiEffect : MviEffect {
    @Immutable
    data class OpenCheckMailScreen(val email: String) : ResetPasswordUiEffect

    @Immutable
    data class ShowErrorToast(val error: AppError) : ResetPasswordUiEffect
}
