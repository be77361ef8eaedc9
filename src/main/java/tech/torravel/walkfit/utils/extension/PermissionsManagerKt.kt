/*
 * Requests coarse and fine location together, and runs the callback on every path whatever the
 * outcome. If the first request is not fully granted but coarse location is, both are requested
 * again before the callback. If coarse is also denied, the callback runs at once.
 */
package tech.torravel.walkfit.utils.extension

import tech.torravel.fitapps_core_android.utils.PermissionsManager

suspend fun PermissionsManager.tryEnableFineLocationPermission(callback: suspend () -> Unit) {
    val all = this.requestPermissions(
        arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
        null,
        null
    )
    if(all) {
        callback.invoke()
    }
    else {
        // True when coarse location is not granted, despite the name.
        val coarse = !this.hasPermission("android.permission.ACCESS_COARSE_LOCATION")

        if(coarse) {
            callback.invoke()
        }
        else {
            // Coarse location is granted but fine is not: ask once more
            this.requestPermissions(
                arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                null,
                null
            )
            callback.invoke()
        }
    }
}
