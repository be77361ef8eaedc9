/*
 * Tracks one runtime permission: whether it is granted and whether the activity should show a
 * rationale. Both values are held in Compose state, so readers recompose when
 * updatePermissionStatus changes them. Requests go through a launcher attached via setLauncher.
 * launchPermissionRequest clears resultFlow, then launches or marks the request pending, and
 * suspends until the launcher callback writes the grant. Rationale is computed by the same
 * API-level rules at construction and on each status update.
 */
package tech.torravel.fitapps_compose_core.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Stable
class MutablePermissionState(
    override val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionState {
    /**
     * Null means the current request has no answer yet.
     */
    val resultFlow: MutableStateFlow<Boolean?> = MutableStateFlow(value = null)
    private var launcher: ActivityResultLauncher<String>? = null
    override val hasPermission: Boolean
        get() = grantedState.value
    override val shouldShowRationale: Boolean
        get() = rationaleState.value
    private var launchPending: Boolean = false
    /**
     * This starts from checkSelfPermission at construction; afterwards only updatePermissionStatus
     * changes it.
     */
    private val grantedState: MutableState<Boolean> = mutableStateOf(
        value = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    )
    val isRequested: MutableState<Boolean> = mutableStateOf(value = false)
    // Notification permission needs no rationale below API 33; on API 31 the package manager is asked via reflection
    private val rationaleState: MutableState<Boolean> = mutableStateOf(value = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
            "android.permission.POST_NOTIFICATIONS",
            permission
        ) -> false
        // On API 32 and above, the activity is asked directly.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> activity.shouldShowRequestPermissionRationale(permission)
        // This applies to API 31 only: any of the three reflection failures falls back to asking
        // the activity, as do API levels below 31.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> try {
            PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", java.lang.String::class.java).invoke(activity.application.packageManager, permission) as Boolean
        } catch (e: NoSuchMethodException) {
            activity.shouldShowRequestPermissionRationale(permission)
        } catch (e: InvocationTargetException) {
            activity.shouldShowRequestPermissionRationale(permission)
        } catch (e: IllegalAccessException) {
            activity.shouldShowRequestPermissionRationale(permission)
        }
        else -> activity.shouldShowRequestPermissionRationale(permission)
    })

    /**
     * With no launcher attached, this waits until setLauncher receives one and fires the pending
     * request.
     */
    suspend fun launchPermissionRequest(): Boolean {
        resultFlow.value = null
        launcher
            ?.launch(permission)
            ?: run { launchPending = true }
        // The null written above is skipped, so only the answer to this request is returned.
        return resultFlow.filterNotNull().first()
    }

    /**
     * The status comes from the caller, either a launcher result or checkSelfPermission. Rationale
     * is queried again because the activity's answer can change after a denial.
     */
    fun updatePermissionStatus(status: Boolean) {
        grantedState.value = status
        rationaleState.value = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
                "android.permission.POST_NOTIFICATIONS",
                permission
            ) -> false
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> activity.shouldShowRequestPermissionRationale(permission)
            Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> try {
                PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", java.lang.String::class.java).invoke(
                    activity.application.packageManager, permission) as Boolean
            } catch (e: NoSuchMethodException) {
                activity.shouldShowRequestPermissionRationale(permission)
            } catch (e: InvocationTargetException) {
                activity.shouldShowRequestPermissionRationale(permission)
            } catch (e: IllegalAccessException) {
                activity.shouldShowRequestPermissionRationale(permission)
            }
            else -> activity.shouldShowRequestPermissionRationale(permission)
        }
    }

    /**
     * This receives the launcher on attach and null on dispose.
     */
    fun setLauncher(launchers: ActivityResultLauncher<String>?) {
        launcher = launchers
        // A request made while detached is fired now, with resultFlow cleared, so the suspended
        // caller receives the new answer.
        if (launchPending) {
            resultFlow.value = null
            launcher
                ?.launch(permission)
                ?: run { launchPending = true }
            launchPending = false
        }
    }
}
