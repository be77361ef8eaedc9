package tech.torravel.walkfit.ui.main

import android.Manifest
import android.os.Build
import tech.torravel.fitapps_core_android.data_store.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tech.torravel.walkfit.domain.activity.model.ServiceType

internal suspend fun MainActivity.observeNotificationPermission() {
    // Declared outside the lifecycle block, so once a notification prompt has run, later STARTED
    // passes in this call skip it.
    var notificationRequested = false

    // The block reruns each time the activity reaches STARTED and is cancelled when it drops
    // below, so every step here can repeat.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Permission steps run only after this returns.
        awaitForNavigationReady()

        // Android 10+, activity permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            mainViewModel.needRequestActivityPermission()
        ) {
            permissionsManager.requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), null, null)
        }

        mainViewModel.startServiceIfNeedInteractor(ServiceType.PEDOMETER)

        // Android 13+ notification permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            notificationRequested ||
            permissionsManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // Ends just this pass; the next STARTED transition evaluates everything again.
            return@repeatOnLifecycle
        }

        // The stored flag also gates the prompt.
        if (!mainViewModel.wasNotificationPermissionRequestedInteractor.prefsManager.wasNotificationPermissionRequested().get()) {
            mainViewModel.trackNotificationPopupLoad()

            @Suppress("MissingPermission")
            val isSuccess = permissionsManager.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS), null, null
            )
            mainViewModel.trackNotificationPermissionRequestResult(isSuccess)

            notificationRequested = true

            // Refreshes the running pedometer's notification after the result; a null service
            // skips this.
            pedometerServiceHolder.getService()?.updateNotification()
        }
    }
}
