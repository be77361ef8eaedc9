/*
 * Base for strategies kept as Basic info that are never scheduled: getTimeMillis returns -1, so
 * scheduleAlarm returns null without setting any alarm.
 */
package tech.torravel.fitapps_notification.strategy.management_support

import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

abstract class ManualNotificationStrategy(prefs: NotificationPreferences) : ManageNotificationStrategy<NotificationStrategyInfo.Basic>(prefs) {

    final override val isSchedulable: Boolean
        get() = false

    // -1 means no alarm is scheduled
    final override suspend fun getTimeMillis(): Long {
        return -1
    }
}
