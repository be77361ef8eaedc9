/*
 * Looks up installed apps by package name, turning a missing package into null or false.
 */
package tech.torravel.fitapps_core_android.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageUtils {

    /** The installed app's info, or null when [packageName] is not installed. */
    fun getApplicationInfoOrNull(context: Context, packageName: String): ApplicationInfo? = try {
        // Flags 0 asks for no extra data. On Android 11 and later, a package hidden by package
        // visibility rules also throws and counts as not installed.
        context.packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getApplicationInfo(context: Context, packageName: String): ApplicationInfo? =
        getApplicationInfoOrNull(context, packageName)

    fun isPackageInstalled(context: Context, packageName: String): Boolean =
        getApplicationInfoOrNull(context, packageName) != null

    fun isAppInstalled(context: Context, packageName: String): Boolean = isPackageInstalled(context, packageName)
}
