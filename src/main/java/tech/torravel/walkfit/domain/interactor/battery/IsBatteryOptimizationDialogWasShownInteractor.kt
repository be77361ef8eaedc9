/*
 * Holds a PrefsManager reference; the class declares no methods of its own.
 */
package tech.torravel.walkfit.domain.interactor.battery

import tech.torravel.walkfit.data.main.prefs.PrefsManager

internal class IsBatteryOptimizationDialogWasShownInteractor(
    private val prefsManager: PrefsManager,
)
