/*
 * Bottom sheet kinds for the start flow: a Google Play error, or unknown and network errors that
 * carry the event to resend on retry.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.ui.start.model.StartUiEvent

@Immutable
sealed interface StartBottomSheetType {
    @Immutable
    object GooglePlayError : StartBottomSheetType

    @Immutable
    data class UnknownError(val tryAgainEvent: StartUiEvent) : StartBottomSheetType

    @Immutable
    data class NetworkError(val tryAgainEvent: StartUiEvent) : StartBottomSheetType
}
