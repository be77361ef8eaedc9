/*
 * Declares the user actions the open-settings flow accepts, a click to open settings or a cancel
 * click, each a stateless singleton.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
interface OpenSettingsEvent: MviEvent {
    @Immutable
    data object OpenSettingsClick: OpenSettingsEvent

    @Immutable
    data object CancelClick: OpenSettingsEvent
}
