/*
 * Picks the step detection source from the device's declared system features, preferring a
 * hardware step counter, then a hardware step detector, and falling back to the accelerometer when
 * neither is present.
 */
package tech.torravel.fitapps_pedometer.detector.type

import android.content.Context
import android.content.pm.PackageManager

internal object StepDetectorTypeProvider {

    fun detectStepDetectorType(context: Context): StepDetectorType {
        val pm = context.packageManager
        val hasStepCounter = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
        val hasStepDetector = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)
        return if (hasStepCounter) {
            StepDetectorType.STEP_COUNTER
        } else if (hasStepDetector) {
            StepDetectorType.STEP_DETECTOR
        } else {
            StepDetectorType.ACCELEROMETER
        }
    }
}
