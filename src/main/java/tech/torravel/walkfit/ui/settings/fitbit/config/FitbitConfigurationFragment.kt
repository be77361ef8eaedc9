/*
 * Shows the Fitbit integration screen. Two switches take their starting state from the Fitbit
 * settings object, and each toggle logs an analytics event and writes the new value back. The
 * disconnect button opens a confirmation destination, whose answer comes back as the
 * "disconnect_fitbit" fragment result. A true "is_need_to_disconnect" flag runs the disconnect in
 * a coroutine; any other answer logs a cancel. The binding is built by reflection in
 * createBinding, and the view callbacks read it with !!, assuming it is non-null.
 */
package tech.torravel.walkfit.ui.settings.fitbit.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.components.extensions.setupToolbar
import tech.torravel.fitbit.provider.FitbitSettingsProvider
import tech.torravel.walkfit.databinding.FragmentFitbitConfigurationBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment

class FitbitConfigurationFragment : BaseFragment<FragmentFitbitConfigurationBinding>() {

    private val analytics by inject<AnalyticsTracker>()
    /**
     * The settings object is resolved on first access and then shared by both switches and the
     * disconnect.
     */
    private val settings by lazy { get<FitbitSettingsProvider>().getSettings() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!
        setupToolbar(binding.appBar.toolbar, R.string.settings_fitbit_integration)
        analytics.logEvent("fitbit__screen__load")

        binding.btnDisconnect.setOnClickListener {
            findNavController().navigateSafe(R.id.action_fitbit_configuration_to_disconnect)
        }

        // The checked state is set before the listener is attached, so restoring it neither logs
        // an event nor writes the value back.
        binding.switchUseData.isChecked = settings.isUseDataEnabled()
        binding.switchUseData.setCheckedListener {
            analytics.logEvent("fitbit__use_data__click", "status" to if (it) "on" else "off")
            settings.setUseDataEnabled(it)
        }
        binding.switchSendWorkouts.isChecked = settings.isSendWorkoutsEnabled()
        binding.switchSendWorkouts.setCheckedListener {
            analytics.logEvent("fitbit__send_workouts__click", "status" to if (it) "on" else "off")
            settings.setSendWorkoutsEnabled(it)
        }

        // The key and the boolean name must match the ones the confirmation destination sends; a
        // missing boolean reads as false and is logged as a cancel.
        setFragmentResultListener("disconnect_fitbit") { _, bundle ->
            if (bundle.getBoolean("is_need_to_disconnect")) {
                disconnectFitbit()
            } else {
                trackDisconnectClick("cancel")
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentFitbitConfigurationBinding {
        val inflater = layoutInflater
        // Inflates through the binding's static inflate methods, attaching to the container when one is given.
        val binding = if (container == null) {
            FragmentFitbitConfigurationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // Passing false leaves the inflated view unattached, so the fragment machinery adds it
            // to the container itself.
            FragmentFitbitConfigurationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentFitbitConfigurationBinding
    }

    override fun applyToolbarInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val binding = viewBinding!!
        val appBarRoot = binding.appBar.root
        // Only the top inset is applied; the other insets are ignored and the existing padding is
        // kept.
        appBarRoot.setPadding(appBarRoot.paddingLeft, top, appBarRoot.paddingRight, appBarRoot.paddingBottom)
    }

    override fun onBackPressed(): Boolean {
        analytics.logEvent("fitbit__back__click")
        // Only logs the press and returns false, so the press is not reported as handled here.
        return false
    }

    private fun disconnectFitbit() {
        // The disconnect event is logged only after settings.disconnect() returns without throwing
        // and while the lifecycle scope is still active.
        lifecycleScope.launch {
            settings.disconnect()
            trackDisconnectClick("disconnect")
        }
    }

    /**
     * Both outcomes share one event name and are told apart by the "action" value, "disconnect" or
     * "cancel".
     */
    private fun trackDisconnectClick(action: String) {
        analytics.logEvent("fitbit__disconnect__click", "action" to action)
    }
}
