/*
 * Coarse and fine location permissions as one list, also exposed to Java callers as
 * getLocationPermissionsList.
 */
package tech.torravel.walkfit.core_android.extensions

import android.Manifest

val locationPermissions = buildList {
    add(Manifest.permission.ACCESS_COARSE_LOCATION)
    add(Manifest.permission.ACCESS_FINE_LOCATION)
}

@get:JvmName("getLocationPermissionsList")
val LocationPermissions: List<String>
    get() = locationPermissions
