/*
 * Lets the user exempt the app from the system's battery optimization and shows whether that
 * exemption is currently in place. On view creation it sets up the toolbar, logs a screen-load
 * event and reads the current power state into the views. The button opens a system
 * battery-optimization screen through a registered result launcher. When that screen closes, the
 * power state is read again, so the views follow whatever the user chose there.
 */
package tech.torravel.walkfit.ui.settings.advanced

import tech.torravel.fitapps_analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.databinding.FragmentAdvancedSettingsBinding
import utils.DimensionUtils

@AndroidEntryPoint
class AdvancedSettingsFragment : BaseFragment<FragmentAdvancedSettingsBinding>() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun createBinding(parent: ViewGroup?): FragmentAdvancedSettingsBinding {
        return FragmentAdvancedSettingsBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DimensionUtils.setupToolbar(this, binding.appBar.toolbar, R.string.settings_advanced)
        analyticsManager.logEvent("advanced__screen__load", null)

        // Runs before any click, so the screen opens showing the current exemption state.
        updateBatteryOptimizationViews()
        binding.btnFixStepCounting.setOnClickListener {
            val context = requireContext()
            // On SDK levels at or above the check, the intent asks directly about this package,
            // identified by a "package:" URI. Below it, the general battery-optimization settings
            // list is opened instead.
            val intent = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                true -> {
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                        data = "package:${context.packageName}".toUri()
                    }
                }
                false -> {
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                }
            }
            // The result code is never read; the launcher callback queries the power manager again
            // instead.
            settingsLauncher.launch(intent)
        }
    }

    override fun onBackPressed(): Boolean {
        analyticsManager.logEvent("advanced__back__click", null)
        return false
    }

    // Re-check the battery optimization state after returning from the system settings
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateBatteryOptimizationViews()
        }

    /**
     * The button and the done layout are always set to opposite visibilities, so exactly one of
     * them is shown.
     */
    private fun updateBatteryOptimizationViews() {
        val context = requireContext()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        binding.btnFixStepCounting.isVisible = !isIgnoringBatteryOptimizations
        binding.layoutAccurateStepCountingDone.isVisible = isIgnoringBatteryOptimizations
    }

    /**
     * Only the top inset is applied, to the app bar; its other paddings are kept, and the left,
     * right and bottom values are ignored.
     */
    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.setPadding(binding.appBar.root.paddingLeft,
            top,
            binding.appBar.root.paddingRight,
            binding.appBar.root.paddingBottom
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
