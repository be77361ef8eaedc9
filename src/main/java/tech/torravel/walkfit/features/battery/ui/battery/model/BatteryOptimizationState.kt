package tech.torravel.walkfit.features.battery.ui.battery.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The battery optimization prompt has nothing that changes, so its state is one fixed object.
 */
@Immutable
data object BatteryOptimizationState : MviState
