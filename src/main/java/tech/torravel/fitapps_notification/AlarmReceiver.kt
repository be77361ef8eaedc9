package tech.torravel.fitapps_notification

/**
 * Actions the app's alarm receiver hands to NotificationScheduler.onAlarmReceived.
 */
object AlarmReceiver {

    object AlarmAction {
        /** Schedules every strategy again. */
        const val REFRESH = "tech.torravel.fitapps_notification.REFRESH"
    }
}
