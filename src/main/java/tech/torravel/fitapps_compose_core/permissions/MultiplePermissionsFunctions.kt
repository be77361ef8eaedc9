/*
 * Builds and remembers Compose state for requesting several runtime permissions at once. Each
 * permission gets its own MutablePermissionState with its own single-permission launcher. A shared
 * MutableMultiplePermissionsState wraps the same list and owns the launcher for the batch request.
 * Launchers are attached in DisposableEffects and detached on dispose, and a batch launch asked
 * for before attachment is fired once the launcher arrives. A lifecycle observer rechecks every
 * permission, on ON_RESUME by default, so grants changed outside the app are picked up.
 */
@file:JvmName("MultiplePermissionsStateKt")

package tech.torravel.fitapps_compose_core.permissions

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import tech.torravel.fitapps_core_android.extention.findActivity

@Composable
fun rememberMultiplePermissionsState(
    permissions: List<String>
): MutableMultiplePermissionsState {
    val context = LocalContext.current
    val activity = context.findActivity()
    // The list is rebuilt only when the permissions list changes by equality; each new state reads
    // its initial grant and rationale when it is constructed.
    val list = remember(permissions) {
        permissions.map { MutablePermissionState(it, context, activity) }
    }
    list.forEach { state ->
        key(state.permission) {
            // The callback updates status before publishing to resultFlow, so a caller suspended
            // in launchPermissionRequest resumes with hasPermission already current.
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { granted: Boolean ->
                    state.updatePermissionStatus(granted)
                    state.resultFlow.value = granted
                }
            )
            // setLauncher also fires a single request that was made while no launcher was
            // attached.
            DisposableEffect(launcher) {
                state.setLauncher(launcher)
                onDispose { state.setLauncher(null) }
            }
        }
    }
    PermissionsLifecycleCheckerEffect(list)
    // This uses the same key as the list, so it wraps the exact list instance whose launchers were
    // attached above.
    val permissionsState: MutableMultiplePermissionsState = remember(permissions) {
        MutableMultiplePermissionsState(list)
    }
    val launcher: ActivityResultLauncher<Array<String>> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { result: Map<String, Boolean> ->
            permissionsState.resultFlow.value = result
        }
    )
    DisposableEffect(permissionsState, launcher) {
        permissionsState.launcher = launcher
        // launchPermissions runs with a non-null launcher here, so it launches rather than setting
        // pendingLaunch again; the flag is then cleared.
        if (permissionsState.pendingLaunch) {
            permissionsState.launchPermissions()
            permissionsState.pendingLaunch = false
        }
        onDispose {
            permissionsState.launcher = null
        }
    }
    return permissionsState
}

@Composable
fun PermissionsLifecycleCheckerEffect(
    permissions: List<MutablePermissionState>,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // The observer is keyed only on the list, so lifecycleEvent is captured when it is created,
    // and a later change of that argument alone has no effect.
    val observer = remember(permissions) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                permissions.forEach { state ->
                    state.updatePermissionStatus(
                        status = ContextCompat.checkSelfPermission(
                            state.context,
                            state.permission
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Adding an observer to a lifecycle that is already resumed delivers the catch-up events,
    // including ON_RESUME, so a recheck runs immediately on attach.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
