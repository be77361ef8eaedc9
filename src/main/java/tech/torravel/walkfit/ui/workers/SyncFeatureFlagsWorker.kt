/*
 * Fetches and activates remote config, then copies each feature flag's string value into analytics
 * user properties before applying two flags to step counting. If the counter-and-detector flag
 * differs from the shared resolver state, it swaps the step sensor and restarts it if counting was
 * on. If the delta-analytics flag disagrees with whether the shared callback is set, it installs
 * or clears a callback that logs delta statistics.
 */
package tech.torravel.walkfit.ui.workers

import android.content.Context
import android.content.pm.PackageManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_analytics.AnalyticsTracker
import app.module.main.domain.model.config.flags.FeatureFlag
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager
import app.module.steps.core.sensor.StepSensor
import app.module.steps.core.sensor.impl.AccelerometerSensor
import app.module.steps.core.sensor.impl.StepCounterAndDetectorSensor
import app.module.steps.core.sensor.impl.StepCounterSensor
import app.module.steps.core.sensor.impl.StepDetectorSensor
import app.module.steps.core.sensor.type.StepSensorType
import app.module.steps.core.sensor.type.StepSensorTypeResolver
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import i.a.a.a.v0.m.p1.c_2
import kotlinx.coroutines.tasks.await

@HiltWorker
class SyncFeatureFlagsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val analyticsTracker: AnalyticsTracker,
    private val stepCounterManager: StepCounterManager,
) : CoroutineWorker(
    appContext,
    params
) {

    companion object

    override suspend fun doWork(): Result {
        val config = Firebase.remoteConfig
        // Awaiting here lets the getString reads below see the freshly activated values; a failed
        // fetch throws out of doWork before anything else runs.
        config.fetchAndActivate().await()
        // Each entry is keyed by the flag's key, so two flags with the same key would keep only
        // the last value.
        val map = FeatureFlag.values().associate { flag ->
            flag.key to config.getString(flag.key)
        }
        analyticsTracker.analytics.setUserProperties(map)

        val stepCounterAndDetectorEnabled = FeatureFlag.STEP_COUNTER_AND_DETECTOR_SENSORS.isEnabled()
        // The sensor is replaced only on a change, so repeated runs with an unchanged flag leave
        // the running sensor untouched.
        if (StepSensorTypeResolver.isCounterAndDetectorEnabled != stepCounterAndDetectorEnabled) {
            StepSensorTypeResolver.isCounterAndDetectorEnabled = stepCounterAndDetectorEnabled
            // Replace the current step sensor with the one the device supports under the new flag
            stepCounterManager.sensor.stop()
            val context = stepCounterManager.context
            val packageManager = context.packageManager
            val hasStepCounter = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
            val hasStepDetector = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)
            // Branch order sets priority. The combined type needs the flag and both features;
            // otherwise counter beats detector, and the accelerometer is the fallback. For
            // example, a device with only a step detector gets STEP_DETECTOR whatever the flag
            // says.
            val sensorType = when {
                StepSensorTypeResolver.isCounterAndDetectorEnabled && hasStepCounter && hasStepDetector ->
                    StepSensorType.STEP_COUNTER_AND_DETECTOR
                hasStepCounter -> StepSensorType.STEP_COUNTER
                hasStepDetector -> StepSensorType.STEP_DETECTOR
                else -> StepSensorType.ACCELEROMETER
            }
            val sensor: StepSensor = when (sensorType) {
                StepSensorType.STEP_COUNTER_AND_DETECTOR -> StepCounterAndDetectorSensor(context)
                StepSensorType.STEP_COUNTER -> StepCounterSensor(context)
                StepSensorType.STEP_DETECTOR -> StepDetectorSensor(context)
                StepSensorType.ACCELEROMETER -> AccelerometerSensor(context)
            }
            stepCounterManager.sensor = sensor
            // The new sensor reuses the manager's existing listener and starts only if counting
            // was already running, so a stopped manager stays stopped.
            if (stepCounterManager.isStarted) {
                stepCounterManager.isStarted = true
                sensor.start(stepCounterManager.listener)
            }
            analyticsTracker.updateStepSensorProperties()
        }

        val analyticsStepSensorsDeltaEnabled = FeatureFlag.STEP_SENSORS_DELTA_ANALYTICS.isEnabled()
        // This parses as (callback != null) != flag, so the callback changes only when its
        // presence disagrees with the flag.
        if (StepCounterAndDetectorSensor.sensorsDeltaCallback != null != analyticsStepSensorsDeltaEnabled) {
            StepCounterAndDetectorSensor.sensorsDeltaCallback = if (analyticsStepSensorsDeltaEnabled) { deltas: List<Int>, totalDelta: Int ->
                val positiveRange = deltas.filter { it > 0 }
                val negativeRange = deltas.filter { it < 0 }
                analyticsTracker.analytics.logEvent("sensors_delta", mapOf(
                    "extremum_negative_range" to (negativeRange.minOrNull() ?: 0),
                    "avg_negative_range" to (negativeRange.takeIf { it.isNotEmpty() }?.average()?.let { c_2.U0(it, 1, null, 2) } ?: 0),
                    "number_negative_range" to negativeRange.size,
                    "extremum_positive_range" to (positiveRange.maxOrNull() ?: 0),
                    "avg_positive_range" to (positiveRange.takeIf { it.isNotEmpty() }?.average()?.let { c_2.U0(it, 1, null, 2) } ?: 0),
                    "number_positive_range" to positiveRange.size,
                    "total_steps_delta" to (totalDelta),
                ))
            } else null
        }

        // Success is returned whether or not either flag changed.
        return Result.success()
    }
}
