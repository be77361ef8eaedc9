package tech.torravel.walkfit.core_android.extensions

import tech.torravel.fitapps_core_android.utils.PermissionsManager

/**
 * Checks both location permissions by spreading the shared list into hasPermissions varargs.
 */
fun PermissionsManager.hasLocationPermissions(): Boolean {
    return hasPermissions(*locationPermissions.toTypedArray())
}
