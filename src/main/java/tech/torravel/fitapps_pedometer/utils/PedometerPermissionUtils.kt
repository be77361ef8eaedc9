package tech.torravel.fitapps_pedometer.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorType
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorTypeProvider

/**
 * Utility class for checking pedometer-related permissions, specifically for Android's activity recognition.
 * */
@PublishedApi
internal object PedometerPermissionUtils {

    /**
     * Checks whether the app needs the [Manifest.permission.ACTIVITY_RECOGNITION] permission,
     * based on the Android version and the step detector type.
     *
     * - On Android 14 (API level 34) and above, this permission is required regardless of the step detector type.
     * - On Android 10 (API level 29) and above, this permission is needed only if a hardware-based step detector
     *   is available (not an accelerometer).
     */
    fun needsActivityRecognition(context: Context): Boolean {
        return when {
            // From API 34 the permission is always required, and the sensor-type lookup is
            // skipped.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> true
            // On API 29 to 33 only hardware step sensors need it; the accelerometer fallback does
            // not.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                StepDetectorTypeProvider.detectStepDetectorType(context) != StepDetectorType.ACCELEROMETER -> true

            else -> false
        }
    }

    /**
     * Checks if the [Manifest.permission.ACTIVITY_RECOGNITION] permission is granted to the app.
     *
     * This method first checks if the permission is required based on the device's Android version
     * and the step detector type. If the permission is needed and the current Android version is at least
     * Android 10 (API level 29), it checks if the permission has been granted by the user.
     */
    fun hasActivityRecognitionPermission(context: Context): Boolean {
        return if (needsActivityRecognition(context)) {
            // ACTIVITY_RECOGNITION exists only from API 29, so older versions count as granted
            // without a check.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
        } else {
            // When no permission is needed, it is reported as granted.
            true
        }
    }
}
