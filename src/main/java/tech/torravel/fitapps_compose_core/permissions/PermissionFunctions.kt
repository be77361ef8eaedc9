/*
 * Single-permission counterpart to the batch functions. It remembers a MutablePermissionState for
 * the permission string and attaches a RequestPermission launcher whose callback updates that
 * state, then publishes the result to resultFlow. The launcher is detached on dispose. A lifecycle
 * observer rechecks the grant, on ON_RESUME by default, so changes made outside the app are
 * reflected.
 */
@file:JvmName("PermissionStateKt")

package tech.torravel.fitapps_compose_core.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import tech.torravel.fitapps_core_android.extention.findActivity

@Composable
fun rememberPermissionState(
    permission: String
): MutablePermissionState {
    val context: Context = LocalContext.current
    // The state, with the context and activity it captures, is rebuilt only when the permission
    // string changes.
    val permissionState: MutablePermissionState = remember(permission) { MutablePermissionState(permission, context, context.findActivity()) }
    PermissionLifecycleCheckerEffect(permissionState)
    val launcher: ActivityResultLauncher<String> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted: Boolean ->
            permissionState.updatePermissionStatus(granted)
            permissionState.resultFlow.value = granted
        }
    )
    // setLauncher also fires a request that was made before the launcher was attached.
    DisposableEffect(permissionState, launcher) {
        permissionState.setLauncher(launcher)
        onDispose { permissionState.setLauncher(null) }
    }
    return permissionState
}

@Composable
fun PermissionLifecycleCheckerEffect(
    permissionState: MutablePermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // The observer is keyed only on the state, so lifecycleEvent is captured when it is first
    // created.
    val observer = remember(permissionState) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                permissionState.updatePermissionStatus(
                    status = ContextCompat.checkSelfPermission(
                        permissionState.context,
                        permissionState.permission
                    ) == PackageManager.PERMISSION_GRANTED
                )
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Adding the observer to a lifecycle that is already resumed delivers ON_RESUME at once, so
    // the grant is rechecked on attach.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
