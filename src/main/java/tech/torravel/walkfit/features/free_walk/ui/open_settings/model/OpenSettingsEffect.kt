/*
 * Declares the one-shot effects of the open-settings flow, opening settings or closing the bottom
 * sheet, each a stateless singleton.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
interface OpenSettingsEffect: MviEffect {
    @Immutable
    data object OpenSettings: OpenSettingsEffect

    @Immutable
    data object CloseBottomSheet: OpenSettingsEffect
}
