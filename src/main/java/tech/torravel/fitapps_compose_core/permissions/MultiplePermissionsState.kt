/*
 * Contract for requesting a group of permissions and querying each one's grant.
 */
package tech.torravel.fitapps_compose_core.permissions

import androidx.compose.runtime.Stable

@Stable
interface MultiplePermissionsState {
    suspend fun launchMultiplePermissionRequest(): Map<String, Boolean>
    fun isPermissionGranted(permission: String): Boolean
}
