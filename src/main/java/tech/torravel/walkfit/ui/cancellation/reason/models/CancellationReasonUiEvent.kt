/*
 * Defines the user and lifecycle events the cancellation reason screen sends into its MVI
 * processing, from screen load to continue.
 */
package tech.torravel.walkfit.ui.cancellation.reason.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason

@Stable
sealed interface CancellationReasonUiEvent : MviEvent {

    @Immutable
    object ScreenLoad : CancellationReasonUiEvent

    @Immutable
    object CloseClick : CancellationReasonUiEvent

    @Immutable
    object ContinueClick : CancellationReasonUiEvent

    /**
     * Carries the tapped reason, so each tap adds or removes that single reason.
     */
    @Immutable
    data class ReasonToggle(
        val reason: CancellationReason
    ) : CancellationReasonUiEvent
}
