/*
 * Holds the shared state for a batch request over a list of MutablePermissionState objects. A
 * launch clears resultFlow and launches through the attached launcher, or sets pendingLaunch so
 * the composable fires it later. The call then suspends until the launcher callback writes the
 * result map. Grant and rationale queries read each element's Compose-backed state, so the derived
 * values recompute when an element's status changes.
 */
package tech.torravel.fitapps_compose_core.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Stable
class MutableMultiplePermissionsState(
    val mutablePermissions: List<MutablePermissionState>
) : MultiplePermissionsState {
    /**
     * This is set when a launch happens with no launcher attached;
     * rememberMultiplePermissionsState fires the launch and clears the flag on attach.
     */
    var pendingLaunch: Boolean = false
    val resultFlow: MutableStateFlow<Map<String, Boolean>?> = MutableStateFlow(value = null)
    var launcher: ActivityResultLauncher<Array<String>>? = null
    private val permissionList: List<PermissionState> = mutablePermissions
    override suspend fun launchMultiplePermissionRequest(): Map<String, Boolean> {
        launchPermissions()
        // filterNotNull skips the null written at the start of the launch, so the first map
        // published afterwards is returned.
        return resultFlow.filterNotNull().first()
    }

    /**
     * A permission that is not in the list yields false.
     */
    override fun isPermissionGranted(permission: String): Boolean {
        return permissionList
            .firstOrNull { it.permission == permission }
            ?.hasPermission == true
    }

    private val allPermissionsGranted: Boolean by derivedStateOf { permissionList.all { it.hasPermission } }

    private val revokedPermissions: List<PermissionState> by derivedStateOf { permissionList.filter { !it.hasPermission } }

    val shouldShowRationale: Boolean by derivedStateOf { permissionList.any { it.shouldShowRationale } }

    var isRequested: Boolean by mutableStateOf(value = false)

    fun launchPermissions() {
        // The reset comes first so that an earlier request's map cannot satisfy the new wait.
        resultFlow.value = null
        val permissionsToRequest: Array<String> = permissionList.map { permissionState: PermissionState -> permissionState.permission }.toTypedArray()
        launcher
            ?.launch(permissionsToRequest)
            ?: run { pendingLaunch = true }
    }
}
