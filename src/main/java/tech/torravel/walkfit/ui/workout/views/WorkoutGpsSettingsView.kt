/*
 * A card-style LinearLayout that lets the user switch GPS tracking on and choose GPS accuracy and
 * update frequency, keeping each control in step with a DataStore value in both directions. setUp
 * must run once the fragment's view exists. It starts collectors on the fragment's view lifecycle
 * scope that push stored values into the switch and spinners while the view is STARTED. It also
 * installs listeners that write the user's choices back and log an analytics event when a value
 * changes. Turning GPS on first goes through a location permission request.
 */
package tech.torravel.walkfit.ui.workout.views

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.setEnabledState
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.databinding.ViewGpsSettingsBinding
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency
import tech.torravel.walkfit.utils.extension.requestLocationPermission

@AndroidEntryPoint
class WorkoutGpsSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_WorkoutGpsSettingsView(context, attrs, 0) {

    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * LinearLayout.
     */
    val binding: ViewGpsSettingsBinding
    @Inject
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewGpsSettingsBinding.inflate(inflater, this)
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dimension comes back in whole pixels and is converted to the float that elevation
        // expects.
        elevation = resources.getDimensionPixelSize(R.dimen.surface_elevation).toFloat()
        setBackgroundResource(R.drawable.bg_surface_rounded_rect_14)
    }

    /**
     * isGpsAllowed only gates the switch. The switch shows as checked only when the stored flag is
     * true, GPS is allowed and fine location permission is granted.
     */
    fun setUp(
        fragment: Fragment,
        isGpsAllowed: Flow<Boolean>,
        isGpsEnabled: DataStoreNonNullValue<Boolean>,
        gpsAccuracyProperty: DataStoreNonNullValue<GpsAccuracy>,
        gpsUpdateFrequencyProperty: DataStoreNonNullValue<GpsUpdateFrequency>
    ) {
        // Handles the user toggling the GPS switch
        val checkListener: (Boolean) -> Unit = {
            getLifecycleScope()?.launch {
                // Logging happens only when the tapped state differs from the stored one, so a tap
                // that matches storage logs nothing.
                if (isGpsEnabled.get() != it) {
                    trackSettingChange(GPS_TRACKING_KEY, BooleanValue.fromBoolean(it).key)
                }
            }
            if (it) {
                // The stored flag is written only after permission is granted. On refusal the
                // switch is put back to unchecked and storage is left as it was.
                fragment.requestLocationPermission(permissionsManager) { isGranted ->
                    if (isGranted) {
                        getLifecycleScope()?.launch {
                            isGpsEnabled.set(it)
                        }
                    } else {
                        binding.switchGps.isChecked = false
                    }
                }
            } else {
                // Switching off needs no permission, so it is written straight away.
                getLifecycleScope()?.launch {
                    isGpsEnabled.set(false)
                }
            }
        }

        fragment.viewLifecycleOwner.lifecycleScope.run {
            // Update enable position switch button availability
            launch {
                isGpsAllowed
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { isAllowed ->
                        ensureActive()
                        // Greys out the switch whenever GPS is not allowed.
                        binding.switchGps.setEnabledState(isAllowed)
                    }
            }

            // Update enable position switch button value and additional settings group visibility
            launch {
                // Shows enabled only when both inputs are true. For example, stored true with
                // allowed false leaves the switch unchecked and the extra settings hidden.
                isGpsEnabled.updates
                    .combine(isGpsAllowed) { isEnabled, isAllowed -> isAllowed && isEnabled }
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { isEnabled ->
                        ensureActive()
                        // The listener is removed while isChecked is set in code, so that this
                        // update does not act as a user tap. Otherwise it could log, write storage
                        // or ask for permission. It is reattached after the UI is updated.
                        binding.switchGps.setCheckedListener(null)
                        val isChecked =
                            isEnabled && permissionsManager.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                        binding.switchGps.isChecked = isChecked

                        (binding.root.parent as ViewGroup).beginDelayedTransition()
                        binding.layoutGpsAdditionalSettings.isVisible = isChecked

                        binding.switchGps.setCheckedListener(checkListener)
                    }
            }
        }

        // Both spinners share these labels. A spinner position indexes the enum entries directly,
        // so label order must match the declaration order of both GpsAccuracy and
        // GpsUpdateFrequency.
        val optionsText = listOf(
            R.string.workout_settings_option_high,
            R.string.workout_settings_option_balanced,
            R.string.workout_settings_option_low
        )

        binding.accuracySpinner.setItemsByStringRes(optionsText)
        binding.accuracySpinner.selectListener = { position ->
            val accuracy = GpsAccuracy.entries[position]
            getLifecycleScope()?.launch {
                // Choosing the value already stored writes and logs nothing.
                if (gpsAccuracyProperty.get() != accuracy) {
                    trackSettingChange(GPS_ACCURACY_KEY, accuracy.key)
                    gpsAccuracyProperty.set(accuracy)
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            gpsAccuracyProperty.updates
                .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { gpsAccuracy ->
                    ensureActive()
                    // Moves the spinner to the stored value's position in the entries order.
                    binding.accuracySpinner.spinner.setSelection(
                        GpsAccuracy.entries.indexOf(gpsAccuracy)
                    )
                }
        }

        binding.frequencySpinner.setItemsByStringRes(optionsText)
        binding.frequencySpinner.selectListener = { position ->
            val frequency = GpsUpdateFrequency.entries[position]
            getLifecycleScope()?.launch {
                if (gpsUpdateFrequencyProperty.get() != frequency) {
                    trackSettingChange(GPS_FREQUENCY_KEY, frequency.key)
                    gpsUpdateFrequencyProperty.set(frequency)
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            gpsUpdateFrequencyProperty.updates
                .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { gpsFrequency ->
                    ensureActive()
                    // Mirrors the accuracy collector for the update frequency setting.
                    binding.frequencySpinner.spinner.setSelection(
                        GpsUpdateFrequency.entries.indexOf(gpsFrequency)
                    )
                }
        }
    }

    /**
     * Returns null when the view is not in a tree with a lifecycle owner. In that case the
     * listeners' writes and analytics are skipped.
     */
    private fun getLifecycleScope(): LifecycleCoroutineScope? {
        val coroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope
        return coroutineScope
    }

    /**
     * Every setting change goes into one shared event, with the setting name as the parameter key
     * and its new value as the value.
     */
    private fun trackSettingChange(key: String, value: String) {
        analyticsManager.logEvent(
            "tracker__settings__change",
            key to value
        )
    }

    /**
     * Parameter names used for the analytics event.
     */
    private companion object {
        const val GPS_TRACKING_KEY = "gps_tracking"
        const val GPS_ACCURACY_KEY = "gps_accuracy"
        const val GPS_FREQUENCY_KEY = "gps_frequency"
    }
}
