/*
 * One-shot effects the advanced settings screen emits: asking for exemption from battery
 * optimization, and navigating up.
 */
package tech.torravel.walkfit.features.settings.advanced.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface AdvancedSettingsEffect : MviEffect {
    data object RequestIgnoreBatteryOptimization : AdvancedSettingsEffect

    data object NavigateUp : AdvancedSettingsEffect
}
