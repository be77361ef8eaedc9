package tech.torravel.fitapps_core_android.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.Channel
import java.lang.ref.WeakReference

/**
 * Класс который самостоятельно разбирается с запросом разрешений.

 * @param context Контекст.
 */

class PermissionsManager(
    private val context: Context
) {

    // region PRIVATES

    private val activityChannel: Channel<AppCompatActivity> =
        Channel() // Канал для смены текущейActivity
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var requestCode = 1111
    val pendingRequests = mutableMapOf<Int, Channel<List<String>>>()

    val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        val currentActivity = source as AppCompatActivity
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                activityRef = WeakReference(currentActivity)
                // The channel has no buffer, so offer delivers only to an awaitActivity call that
                // is already waiting. Otherwise the activity is dropped, and activityRef serves
                // later calls.
                activityChannel.trySend(currentActivity)
            }
            Lifecycle.Event.ON_PAUSE -> {
                // While paused, requests wait for the next resumed activity instead of using this
                // one.
                activityRef = null
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Unregisters on destroy so the finished activity stops driving this manager.
                currentActivity.lifecycle.removeObserver(lifecycleObserver)
            }
            else -> Unit
        }
    }

    /**
     * Запрашивает разрешения, возвращает true если разрешение выдано и false в противном случае.

     * @param:
     * [permissions] - список разрешений;
     * [onPermissionRequest] - коллбэк вызываемый перед запросом разрешения;
     * [onPermissionResult] - коллбэк вызываемый после получения ответа на запрос разрешений, получает
     * статус разрешений.
     */
    // endregion

    suspend fun requestPermissions(
        permissions: Array<String>,
        onPermissionRequest: (() -> Unit)?,
        onPermissionResult: ((Boolean) -> Unit)?,
    ): Boolean {
        // Returns true when everything is already granted, without calling either callback.
        if (hasPermissions(*permissions)) return true

        // Each request gets its own code, starting at 1111, so a result reaches only its matching
        // channel.
        val currentRequestCode = requestCode++
        val permissionChannel = Channel<List<String>>()
        pendingRequests[currentRequestCode] = permissionChannel

        onPermissionRequest?.invoke()

        val activity = awaitActivity()
        if (activity is ActivityCompat.RequestPermissionsRequestCodeValidator) {
            activity.validateRequestPermissionsRequestCode(currentRequestCode)
        }
        activity.requestPermissions(permissions, currentRequestCode)

        return try {
            val result = permissionChannel.receive()
            (result == permissions.toList()).also {
                onPermissionResult?.invoke(it)
            }
        } finally {
            // Runs in finally, so a cancelled wait still removes its channel from pendingRequests.
            pendingRequests.remove(currentRequestCode)
        }
    }

    /**
     * Uses the activity that is still resumed if there is one; otherwise suspends until the next
     * ON_RESUME sends an activity through the channel.
     */
    private suspend fun awaitActivity(): AppCompatActivity = activityRef?.get() ?: activityChannel.receive()

    fun hasPermissions(vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Follows the activity's lifecycle, so requests go to it while it is resumed. */
    fun attach(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /** Hands the granted permissions of a finished request to the request waiting for them. */
    fun onAskPermissionsResult(requestCode: Int, permissions: List<String>) {
        pendingRequests[requestCode]?.trySend(permissions)
    }

    fun hasPermission(permission: String): Boolean = hasPermissions(permission)

    fun isPermissionGranted(permission: String): Boolean = hasPermissions(permission)

    fun checkPermission(permission: String): Boolean = hasPermissions(permission)
}
