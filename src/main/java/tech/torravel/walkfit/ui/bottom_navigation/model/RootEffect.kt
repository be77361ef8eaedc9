/*
 * Sealed effect type for the bottom navigation root, with a case requesting the battery
 * optimization dialog.
 */
package tech.torravel.walkfit.ui.bottom_navigation.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface RootEffect {

    data object OpenBatteryOptimizationDialog : RootEffect
}
