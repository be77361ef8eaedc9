/*
 * Models the inputs the reset-password screen sends: the screen loading, each change to the email
 * text, and a tap on the reset button.
 */
package tech.torravel.walkfit.features.auth.ui.reset.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface ResetPasswordUiEvent : MviEvent {

    @Immutable
    object ScreenLoaded : ResetPasswordUiEvent

    @Immutable
    data class EmailChange(
        val email: String,
    ) : ResetPasswordUiEvent

    @Immutable
    object ResetPasswordClick : ResetPasswordUiEvent
}
