package tech.torravel.walkfit.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_notification.AlarmReceiver.AlarmAction
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * After a reboot the pedometer service is started again, and the notification alarms, which do not
 * survive a reboot, are handed to [AlarmReceiver] to be scheduled again.
 */
@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        PedometerService.start(context, ServiceType.PEDOMETER)
        context.sendBroadcast(Intent(context, AlarmReceiver::class.java).setAction(AlarmAction.REFRESH))
    }
}
