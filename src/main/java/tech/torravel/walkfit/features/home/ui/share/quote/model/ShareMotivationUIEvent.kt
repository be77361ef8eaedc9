/*
 * User actions the share dialog sends to its view model; each carries no data, so handleEvent
 * chooses its branch by which object arrived.
 */
package tech.torravel.walkfit.features.home.ui.share.quote.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface ShareMotivationUIEvent : MviEvent {

    @Immutable
    object ScreenLoaded : ShareMotivationUIEvent

    @Immutable
    object ShareClick : ShareMotivationUIEvent

    @Immutable
    object CancelClick : ShareMotivationUIEvent
}
