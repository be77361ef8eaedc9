/*
 * Drives a day-and-time notification for one reminder on top of DayTimeNotificationStrategy,
 * taking channel, tag, id and default schedule from the reminder. Showing requires the base check,
 * user authorization and every condition to pass, then runs an optional callback. Texts prefer the
 * optional provider over the reminder's own resources, and opens are reported to analytics.
 */
package tech.torravel.walkfit.notifications.reminders

import android.content.Context
import android.content.Intent
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo
import tech.torravel.fitapps_notification.strategy.management_support.DayTimeNotificationStrategy
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.NotificationTextsProvider
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.features.reminder.utils.getCategoryResId
import tech.torravel.walkfit.features.reminder.utils.resolveText
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.utils.extension.trackPushOpen

class ReminderStrategy(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val reminder: Reminder,
    preferences: NotificationPreferences,
    private val analyticsTracker: AppAnalyticsTracker,
    private val conditions: List<ReminderConditionProvider>,
    private val notificationTextsProvider: NotificationTextsProvider?,
    private val onShowCallback: (suspend () -> Unit)?,
) : DayTimeNotificationStrategy(preferences) {

    init {
        // Only GoalAchieved reminders may have a null time; any other type without one is rejected
        // here with IllegalArgumentException.
        require(reminder.time != null || reminder.type == ReminderType.GoalAchieved) {
            "Time is required for reminder ${reminder.type}. Only goal_achieved can be without time"
        }
    }

    override val channelData: NotificationChannelData = NotificationChannels.remindersChannel

    val enabled = true

    /**
     * Joins the category key and reminder id with a dash, e.g. key k and id 5 give "k-5".
     */
    override val tag: String = StringBuilder()
        .append(reminder.category.key)
        .append(TAG_DELIMITER)
        .append(reminder.id)
        .toString()

    override val notificationId: Int = reminder.id.toInt()

    init {
        reminder.category.getCategoryResId()
    }

    /**
     * Default schedule copies the reminder's enabled flag, its time through requireNotNullValue,
     * and a new list of its days.
     */
    override fun getDefaultInfo(): NotificationStrategyInfo.DayTime =
        with(reminder) {
            NotificationStrategyInfo.DayTime(
                isEnabled,
                time.requireNotNullValue(),
                days.toList()
            )
        }

    /**
     * Checks stop at the first failure, in order: base day/time check, authorization, then each
     * condition in list order; the callback fires only once all have passed.
     */
    override suspend fun canShowNotification(): Boolean {
        if (!super.canShowNotification()) return false
        if (!isUserAuthorizedInteractor.isUserAuthorized()) return false
        conditions.forEach { condition ->
            if (!condition.canShow()) return false
        }
        onShowCallback?.invoke()
        return true
    }

    override suspend fun createNotification(context: Context): String {
        // The provider's message is used when the provider exists and returns non-null; otherwise
        // the reminder's message is resolved with the context.
        return notificationTextsProvider?.getMessage() ?: reminder.message.resolveText(context)
    }

    override suspend fun prepare(context: Context): String? {
        // The title uses the same fallback and is null only when neither source gives one.
        return notificationTextsProvider?.getTitle() ?: reminder.title?.resolveText(context)
    }

    override fun createIntent(context: Context): Intent {
        // Personal reminders log a shown event when the tap intent is built; the intent carries
        // today's LocalDate as an extra.
        if (reminder.isPersonal) {
            analyticsTracker.trackEventWithParams("personal__push__shown")
        }
        return Intent(context, MainActivity::class.java)
            .putExtra("key_notification_created_date", LocalDate.now())
    }

    override suspend fun onIntentReceived(intent: Intent) {
        // Short English weekday and LocalTime's ISO text, e.g. Monday at 08:30 gives "Mon" and
        // "08:30", with seconds added when nonzero.
        val day = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
        val time = LocalTime.now().toString()
        val params = arrayOf("day" to day, "time" to time)
        if (reminder.isPersonal) {
            analyticsTracker.trackEventWithParams("personal__push__open", *params)
        } else {
            analyticsTracker.trackPushOpen(reminder.type.key, *params)
        }
    }

    private companion object {
        private const val TAG_DELIMITER = "-"
    }
}
