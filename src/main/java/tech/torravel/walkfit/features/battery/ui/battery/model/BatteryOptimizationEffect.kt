/*
 * Closed set of one-shot effects for the battery optimization screen; because it is sealed, a
 * `when` over them must handle all three.
 */
package tech.torravel.walkfit.features.battery.ui.battery.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface BatteryOptimizationEffect : MviEffect {
    @Immutable
    data object RequestIgnoreBatteryOptimization : BatteryOptimizationEffect

    @Immutable
    data object ShowSuccessToast : BatteryOptimizationEffect

    @Immutable
    data object NavigateUp : BatteryOptimizationEffect
}
