/*
 * Starts the pedometer service from an activity once activity recognition is allowed. If the
 * permission is not required or is already granted, the service starts at once. Otherwise the
 * permission manager asks the user: on a grant the service starts, and on
 * refusal a dialog sends the user to app settings. The optional callback runs only after the
 * service has started.
 */
package tech.torravel.walkfit.utils.extension

import androidx.fragment.app.FragmentActivity

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.fitapps_dialog.alert.Config
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

suspend fun FragmentActivity.startPedometerService(
    manager: PermissionsManager,
    callback: (() -> Unit)?
) {
    if (!PedometerPermissionUtils.needsActivityRecognition(this)) {
        // Throws if the calling coroutine was cancelled, so the service never starts after
        // cancellation.
        coroutineContext.ensureActive()
        PedometerService.start(this, ServiceType.PEDOMETER)
        callback?.invoke()
        return
    }
    if (manager.hasPermission("android.permission.ACTIVITY_RECOGNITION")) {
        coroutineContext.ensureActive()
        PedometerService.start(this, ServiceType.PEDOMETER)
        callback?.invoke()
    } else {
        // Suspends until the user answers, and false leads to the settings dialog below.
        val granted = manager.requestPermissions(
            arrayOf(
                "android.permission.ACTIVITY_RECOGNITION"
            ),
            null,
            null
        )
        if (granted) {
            coroutineContext.ensureActive()
            PedometerService.start(this, ServiceType.PEDOMETER)
            callback?.invoke()
        } else {
            coroutineContext.ensureActive()
            AlertBottomDialog.show(
                this,
                singleInstance = true,
            ) {
                config.title = Config.TextField(context.getString(R.string.dlg_permission_physical_activity_title), null)
                config.message = Config.TextField(context.getString(R.string.dlg_permission_physical_activity_message), null)
                // The dialog can't be dismissed, so the only way out is OK, which opens the app
                // settings screen.
                config.cancelable = false
                config.positiveButton = Config.Button(context.getString(R.string.action_ok), true) {
                    this@startPedometerService.openAppSettings()
                }
            }
        }
    }
}
