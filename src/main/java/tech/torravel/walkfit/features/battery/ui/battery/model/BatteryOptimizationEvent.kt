/*
 * Closed set of lifecycle, navigation and button inputs for the battery optimization screen, sent
 * as MviEvent values. RequestResultReceived carries no payload, so no outcome travels with that
 * event.
 */
package tech.torravel.walkfit.features.battery.ui.battery.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface BatteryOptimizationEvent : MviEvent {
    // Common
    @Immutable
    data object ScreenLoaded : BatteryOptimizationEvent

    // Navigation
    @Immutable
    data object BackPressed : BatteryOptimizationEvent

    // Buttons
    @Immutable
    data object UpdateClick : BatteryOptimizationEvent

    @Immutable
    data object NotNowClick : BatteryOptimizationEvent

    @Immutable
    data object RequestResultReceived : BatteryOptimizationEvent
}
