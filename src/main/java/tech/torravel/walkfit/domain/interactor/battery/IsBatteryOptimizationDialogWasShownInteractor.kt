/*
 * Holds a PrefsManager reference; the class declares no methods of its own.
 */
package tech.torravel.walkfit.domain.interactor.battery

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

internal class IsBatteryOptimizationDialogWasShownInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
)
