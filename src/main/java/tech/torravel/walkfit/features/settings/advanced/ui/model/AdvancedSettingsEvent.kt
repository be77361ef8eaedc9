/*
 * MVI inputs to the advanced settings screen: screen load, back press, a tap on the step-counting
 * fix, and a request result arriving.
 */
package tech.torravel.walkfit.features.settings.advanced.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface AdvancedSettingsEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : AdvancedSettingsEvent

    @Immutable
    data object BackPressed : AdvancedSettingsEvent

    @Immutable
    data object FixStepCountingClick : AdvancedSettingsEvent

    @Immutable
    data object RequestResultReceived : AdvancedSettingsEvent
}
