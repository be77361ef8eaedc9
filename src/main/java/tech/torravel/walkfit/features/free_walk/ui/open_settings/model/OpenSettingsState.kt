package tech.torravel.walkfit.features.free_walk.ui.open_settings.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The open-settings sheet has no state of its own; its events only send effects.
 */
@Immutable
data object OpenSettingsState : MviState
