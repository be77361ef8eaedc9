/*
 * Sets the stored needToShowStartupDialog flag to true so that the startup battery-optimization
 * check can pass on its next read.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.battery.interactors.MarkNeedToShowStartupBatteryOptimizationDialogInteractor
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager

@Bound
class MarkNeedToShowStartupBatteryOptimizationDialogInteractorImpl @Inject constructor(
    private val prefsManager: BatteryPrefsManager
) : MarkNeedToShowStartupBatteryOptimizationDialogInteractor {

    override suspend fun markNeedToShowStartupDialog() {
        // Only this flag changes and dialogShownFlag keeps its value;
        // MarkBatteryOptimizationDialogShownInteractorImpl sets this flag back to false once the
        // dialog is shown.
        prefsManager.needToShowStartupDialog.set(true)
    }
}
