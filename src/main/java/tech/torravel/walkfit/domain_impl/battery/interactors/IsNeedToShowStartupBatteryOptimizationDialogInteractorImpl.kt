/*
 * Answers whether the startup battery-optimization dialog should appear by combining the general
 * dialog check from IsNeedToShowBatteryOptimizationDialogInteractorImpl with the stored
 * needToShowStartupDialog flag in BatteryPrefsManager.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.battery.interactors.IsNeedToShowStartupBatteryOptimizationDialogInteractor
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager

@Bound
class IsNeedToShowStartupBatteryOptimizationDialogInteractorImpl @Inject constructor(
    private val prefsManager: BatteryPrefsManager,
    private val isNeedToShowBatteryOptimizationDialogInteractor: IsNeedToShowBatteryOptimizationDialogInteractorImpl
) : IsNeedToShowStartupBatteryOptimizationDialogInteractor {

    override suspend operator fun invoke(): Boolean {
        // The general check runs first, and because && short-circuits, the stored flag is read
        // only when that check returns true.
        return isNeedToShowBatteryOptimizationDialogInteractor() &&
                prefsManager.needToShowStartupDialog.get()
    }
}
