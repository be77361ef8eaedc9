/*
 * Reports whether every permission in the given state is granted once any needed request has
 * finished.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState

// Asks for the location permissions only when they are not granted yet.
private suspend fun requestLocationPermissions(permissionsState: MultiplePermissionsState): Boolean {
    val wereGranted = permissionsState.allPermissionsGranted
    if (!wereGranted) {
        permissionsState.launchMultiplePermissionRequest()
    }
    // Reads the state again after the suspending request, so a grant given in that dialog still
    // yields true.
    return wereGranted || permissionsState.allPermissionsGranted
}
