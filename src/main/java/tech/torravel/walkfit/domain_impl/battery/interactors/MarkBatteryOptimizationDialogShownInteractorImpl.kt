/*
 * Records that the battery-optimization dialog was shown by writing two DataStore flags in
 * BatteryPrefsManager.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.battery.interactors.MarkBatteryOptimizationDialogShownInteractor
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager

@Bound
class MarkBatteryOptimizationDialogShownInteractorImpl @Inject constructor(
    private val prefsManager: BatteryPrefsManager
) : MarkBatteryOptimizationDialogShownInteractor {

    override suspend operator fun invoke() {
        // Setting needToShowStartupDialog to false makes the startup check in
        // IsNeedToShowStartupBatteryOptimizationDialogInteractorImpl return false until the flag
        // is marked again.
        prefsManager.dialogShownFlag.set(true)
        prefsManager.needToShowStartupDialog.set(false)
    }
}
