/*
 * One-shot actions that the login screen's logic hands to its UI: close, open the reset-password
 * or main screen, or show an error toast.
 */
package tech.torravel.walkfit.features.auth.ui.login.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Stable
sealed interface LoginUiEffect : MviEffect {
    @Immutable
    object Close : LoginUiEffect

    @Immutable
    data class OpenResetPasswordScreen(
        val email: String,
    ) : LoginUiEffect

    /**
     * showWelcome is nullable, so null is a third value apart from true and false.
     */
    @Immutable
    data class OpenMainScreen(
        val showWelcome: Boolean?,
    ) : LoginUiEffect

    /**
     * The toast carries only the failure kind, not a message text.
     */
    @Immutable
    data class ShowErrorToast(
        val type: LoginErrorType,
    ) : LoginUiEffect
}
