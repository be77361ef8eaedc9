/*
 * Inputs the cancellation feedback screen sends into its MVI flow: screen load, close and continue
 * clicks, and text edits. The objects carry no payload, so one instance serves every dispatch.
 */
package tech.torravel.walkfit.ui.cancellation.feedback.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface CancellationFeedbackEvent : MviEvent {
    @Immutable
    object ScreenLoaded : CancellationFeedbackEvent

    @Immutable
    object CloseClick : CancellationFeedbackEvent

    @Immutable
    object ContinueClick : CancellationFeedbackEvent

    @Immutable
    data class TextChanged(val text: String) : CancellationFeedbackEvent
}
