/*
 * Events the gift screen receives: the screen being loaded, a tap on the Google Calendar action,
 * and a tap on close.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface AmazonGiftEvent : MviEvent {
    @Immutable
    object ScreenLoaded : AmazonGiftEvent

    @Immutable
    object OpenGoogleCalendarClick : AmazonGiftEvent

    @Immutable
    object CloseClick : AmazonGiftEvent
}
