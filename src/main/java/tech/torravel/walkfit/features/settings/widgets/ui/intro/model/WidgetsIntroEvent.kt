/*
 * Declares the inputs the widgets intro screen can send: its load finishing and taps on its two
 * buttons.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface WidgetsIntroEvent : MviEvent {
    data object ScreenLoaded : WidgetsIntroEvent
    data object HowAddWidgetsClick : WidgetsIntroEvent
    data object NotNowClick : WidgetsIntroEvent
}
