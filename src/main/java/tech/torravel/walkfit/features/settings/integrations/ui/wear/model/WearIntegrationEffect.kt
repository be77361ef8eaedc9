/*
 * One-off actions the wear integration screen emits: navigate up with a success flag, or open the
 * device list.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WearIntegrationEffect : MviEffect {
    data class NavigateUp(val withSuccess: Boolean) : WearIntegrationEffect
    data object OpenDeviceList : WearIntegrationEffect
}
