/*
 * Read-only view of one permission's grant and rationale status.
 */
package tech.torravel.fitapps_compose_core.permissions

import androidx.compose.runtime.Stable

@Stable
interface PermissionState {
    val permission: String
    val hasPermission: Boolean
    val shouldShowRationale: Boolean
}
