package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The intro screen shows fixed content, so its state has no fields and never changes.
 */
@Immutable
data object HealthDataIntroState : MviState
