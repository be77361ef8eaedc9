/*
 * Asks for location permission from a Fragment and reports the outcome through a callback. If the
 * permission is already held, the callback gets true at once. Otherwise a request is launched in
 * the fragment's scope, and a denial sends the user to the app settings screen.
 */
package tech.torravel.walkfit.utils.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import tech.torravel.fitapps_core_android.extention.fragmentScope
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.walkfit.core_android.extensions.hasLocationPermissions
import tech.torravel.walkfit.core_android.extensions.locationPermissions
import tech.torravel.walkfit.startup.BranchingLambda

fun Fragment.requestLocationPermission(
    permissionsManager: PermissionsManager,
    result: (Boolean) -> Any?
) {
    if (permissionsManager.hasLocationPermissions()) {
        result(true)
    } else {
        fragmentScope().launch {
            // A false result from requestPermissions counts as a denial.
            val denied = !permissionsManager.requestPermissions(
                locationPermissions.toTypedArray(),
                onPermissionRequest = null,
                onPermissionResult = null,
            )

            if (denied) {
                // Let the user grant the permission in settings, then re-check once back
                requireContext().openAppSettings()
                // Waits until the fragment drops below STARTED, which happens while settings
                // covers it. Without this wait, withResumed would run at once while the fragment
                // is still resumed.
                lifecycle.currentStateFlow.first { !it.isAtLeast(Lifecycle.State.STARTED) }
                lifecycle.withResumed {
                    // This can still be false if the user returns without granting.
                    result(permissionsManager.hasLocationPermissions())
                }
            } else {
                result(true)
            }
        }
    }
}
