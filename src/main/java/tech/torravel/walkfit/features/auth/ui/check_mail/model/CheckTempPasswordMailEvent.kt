/*
 * Declares the user and lifecycle events of the temporary password mail screen: a tap on the open
 * mail button, and the screen having loaded.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
internal sealed interface CheckTempPasswordMailEvent : MviEvent {
    @Immutable object OpenMailClick : CheckTempPasswordMailEvent
    @Immutable object ScreenLoaded : CheckTempPasswordMailEvent
}
