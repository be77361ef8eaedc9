/*
 * Reminder condition that allows showing only while the activity observer reports no active
 * activity, so users currently in the app are not interrupted.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider

class AppNotRunningNowCondition(private val activeActivityObserver: ActiveActivityObserver) :
    ReminderConditionProvider {

    override suspend fun canShow(): Boolean {
        return !activeActivityObserver.isActivityActive
    }
}
