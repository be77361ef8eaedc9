/*
 * Shows a bottom alert that asks the user to exempt the app from battery optimizations. When the
 * view loads, it logs an event and records through the view model that the dialog was shown. The
 * update button opens the system request through a result launcher. Every outcome, whether
 * returning from settings, pressing cancel or dismissing the dialog, ends in trackButtonClick,
 * which logs the current exemption status.
 */
package tech.torravel.walkfit.ui.battery_whitelist

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.walkfit.domain.model.enums.BooleanAction

@AndroidEntryPoint
class BatteryWhitelistDialog : Hilt_BatteryWhitelistDialog() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: BatteryWhitelistViewModel by viewModels()

    /**
     * The launcher is registered at construction, as the Activity Result API requires before the
     * fragment starts, and its callback ignores the result and reads the real status again.
     */
    private val batterySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            trackButtonClick("update")
        }

    override fun configure(): AlertBottomDialog.Configuration.() -> Unit {
        return {
            title(R.string.dlg_battery_whitelist_title)
            message(R.string.dlg_battery_whitelist_message)
            positiveButton(R.string.action_update) {
                PowerManagerUtils.requestIgnoreBatteryOptimizations(requireContext(), batterySettingsLauncher)
            }
            negativeButton(R.string.action_cancel) {
                trackButtonClick("cancel")
            }
            // Dismissing without pressing a button counts as cancel, so both paths log the same
            // action.
            params.onCancel = {
                trackButtonClick("cancel")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.logEvent("battery_whitelist__popup__load")
        viewModel.setBatteryOptimizationDialogWasShown(true)
    }

    private fun trackButtonClick(action: String) {
        // Success reflects the system state at the moment of the click, not which button was
        // pressed.
        val success = if (PowerManagerUtils.isIgnoringBatteryOptimizations(requireContext())) {
            BooleanAction.YES
        } else {
            BooleanAction.NO
        }
        analyticsManager.logEventWithParams(
            eventName = "battery_whitelist__button__click",
            "action" to action,
            "success" to success.key
        )
        analyticsManager.setUserProperty(constantProp = "battery_whitelist" to success.key)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
