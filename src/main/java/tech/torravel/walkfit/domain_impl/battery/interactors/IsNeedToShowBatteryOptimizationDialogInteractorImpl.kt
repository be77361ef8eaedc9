/*
 * Decides once, on a suspend call, whether to show the battery optimization dialog. It uses the
 * same source and exemption checks as the alert stream but inverts the flag test. The checks run
 * in order and stop at the first one that returns false.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.battery.interactors.IsNeedToShowBatteryOptimizationDialogInteractor
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl

@Bound
class IsNeedToShowBatteryOptimizationDialogInteractorImpl @Inject constructor(
    private val prefsManager: BatteryPrefsManager,
    private val isIgnoringBatteryOptimizationInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
    private val getSelectedIntegrationSourceInteractor: GetSelectedIntegrationSourceInteractorImpl,
) : IsNeedToShowBatteryOptimizationDialogInteractor {

    override suspend operator fun invoke(): Boolean {
        val source = getSelectedIntegrationSourceInteractor()
        // If neither earlier case applies, the dialog is wanted only while dialogShownFlag reads
        // false, so it returns false once the flag is set.
        return when {
            source != HealthSource.PEDOMETER -> false
            // This is reached only for the pedometer source, so other sources never query the
            // exemption state.
            isIgnoringBatteryOptimizationInteractor() -> false
            else -> !prefsManager.dialogShownFlag.get()
        }
    }
}
