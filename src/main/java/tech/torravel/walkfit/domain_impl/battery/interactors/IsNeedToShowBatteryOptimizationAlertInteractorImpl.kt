/*
 * Decides, as a live stream, whether the battery optimization alert should be shown, driven by the
 * selected health source. Any source other than the pedometer, including null, yields a single
 * false. For the pedometer, the stream combines the live exemption check with the stored
 * dialog-shown flag.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.battery.interactors.IsNeedToShowBatteryOptimizationAlertInteractor
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractorImpl

@Bound
class IsNeedToShowBatteryOptimizationAlertInteractorImpl @Inject constructor(
    private val prefsManager: BatteryPrefsManager,
    private val isIgnoringBatteryOptimizationFlowInteractor: IsIgnoringBatteryOptimizationFlowInteractorImpl,
    private val getSelectedIntegrationSourceFlowInteractor: GetSelectedIntegrationSourceFlowInteractorImpl,
) : IsNeedToShowBatteryOptimizationAlertInteractor {

    override operator fun invoke(): Flow<Boolean> {
        // flatMapLatest cancels the previous inner flow when the source changes, so switching away
        // from the pedometer ends the exemption and prefs subscriptions.
        return getSelectedIntegrationSourceFlowInteractor.getSelectedSourceFlow().flatMapLatest { source ->
            isNeedToShowFlow(source)
        }
    }

    private fun isNeedToShowFlow(healthSource: HealthSource?): Flow<Boolean> {
        return if (healthSource != HealthSource.PEDOMETER) {
            flowOf(false)
        } else {
            // combine emits only after both inputs have produced a value. For example, not exempt
            // (false) and flag true gives true, so the alert appears only after the dialog was
            // shown.
            combine(
                isIgnoringBatteryOptimizationFlowInteractor(),
                prefsManager.dialogShownFlag.updates()
            ) { isIgnoringOptimization, isDialogShown ->
                !isIgnoringOptimization && isDialogShown
            }
        }
    }
}
