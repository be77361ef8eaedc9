/*
 * The three lifecycle and click events the details view model handles; each is a data object that
 * carries no data.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
internal sealed interface MotivationQuoteDetailsUIEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : MotivationQuoteDetailsUIEvent

    @Immutable
    data object CancelClick : MotivationQuoteDetailsUIEvent

    @Immutable
    data object ShareClick : MotivationQuoteDetailsUIEvent
}
