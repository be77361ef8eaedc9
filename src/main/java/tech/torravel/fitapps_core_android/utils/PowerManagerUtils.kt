/*
 * Checks and asks for the app's exemption from battery optimisation.
 */
package tech.torravel.fitapps_core_android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

object PowerManagerUtils {

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True when this app is already on the exemption list.
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Asks the user to exempt the app from battery optimisation; the answer comes to [launcher]. */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimizations(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The package uri makes the system ask about this app directly, in a dialog.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
        try {
            launcher.launch(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // When no activity handles the direct request, this opens the general list, where the
            // user picks the app instead.
            launcher.launch(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
    }

    fun requestIgnoreBatteryOptimization(context: Context, launcher: ActivityResultLauncher<Intent>) =
        requestIgnoreBatteryOptimizations(context, launcher)
}
