package tech.torravel.walkfit.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_notification.AlarmReceiver.AlarmAction
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * After the app is updated its process and service are gone: the pedometer service is started
 * again and the notification alarms are handed to [AlarmReceiver] to be scheduled again.
 */
@AndroidEntryPoint
class AppUpdateReceiver : Hilt_AppUpdateReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        PedometerService.start(context, ServiceType.PEDOMETER)
        context.sendBroadcast(Intent(context, AlarmReceiver::class.java).setAction(AlarmAction.REFRESH))
    }
}
