/*
 * Screen state with one flag, whether battery optimizations are being ignored; @Immutable lets
 * Compose skip unchanged recompositions.
 */
package tech.torravel.walkfit.features.settings.advanced.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class AdvancedSettingsState(
    val isIgnoringBatteryOptimizations: Boolean,
) : MviState
