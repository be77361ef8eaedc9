/*
 * A sealed set of events for the widgets screen: a load signal, a find-out-more click, and a click
 * that carries the chosen WidgetItem.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface WidgetsEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : WidgetsEvent

    @Immutable
    data object FindOutMoreClick : WidgetsEvent

    @Immutable
    data class WidgetClick(
        val item: WidgetItem,
    ) : WidgetsEvent
}
