package tech.torravel.walkfit.domain.providers.reminders

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.domain.reminder.providers.ReminderScheduler
import tech.torravel.walkfit.domain.transformation.ReminderStrategyConverter
import tech.torravel.walkfit.models.reminder.Reminder

@Bound
class ReminderSchedulerImpl @Inject constructor(
    private val converter: ReminderStrategyConverter,
    private val notificationScheduler: NotificationScheduler,
) : ReminderScheduler {

    override suspend fun schedule(reminder: Reminder) {
        // Reminders the converter cannot turn into a strategy are ignored, so nothing is scheduled
        // for them.
        val reminderStrategy = converter.toReminderStrategy(reminder) ?: return
        notificationScheduler.schedule(reminderStrategy)
    }

    /**
     * Cancelling converts the same way and passes the strategy to cancel; unmappable reminders
     * are ignored here too.
     */
    override suspend fun cancel(reminder: Reminder) {
        val reminderStrategy = converter.toReminderStrategy(reminder) ?: return
        notificationScheduler.cancel(reminderStrategy)
    }

    /** A reminder's strategy and the scheduler that set its alarm, for cancelling it outright. */
    val strategyProvider get() = converter
    val strategyScheduler get() = notificationScheduler

    /** Cancels every scheduled notification. */
    fun cancelAll() = notificationScheduler.cancelAll()
}
