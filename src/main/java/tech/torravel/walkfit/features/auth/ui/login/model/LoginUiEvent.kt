/*
 * User and lifecycle actions that the login screen sends to its logic. The text-change events
 * carry the whole new field value, and the other events carry no data.
 */
package tech.torravel.walkfit.features.auth.ui.login.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface LoginUiEvent : MviEvent {
    @Immutable
    object ScreenLoaded : LoginUiEvent

    @Immutable
    object StartNewAccountClick : LoginUiEvent

    @Immutable
    data class EmailChange(val email: String) : LoginUiEvent

    @Immutable
    data class PasswordChange(val password: String) : LoginUiEvent

    /**
     * Sent when the email field loses focus, separately from the per-keystroke EmailChange events.
     */
    @Immutable
    object EmailFieldFocusRemoved : LoginUiEvent

    @Immutable
    object PasswordVisibilityClick : LoginUiEvent

    @Immutable
    object ForgotPasswordClick : LoginUiEvent

    @Immutable
    object LoginClick : LoginUiEvent
}
