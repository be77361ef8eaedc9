/*
 * Supplies a base periodic notification strategy with the settings for a New Year challenge
 * reminder: the shared challenges channel, a 19:01 to 19:30 time window and a trigger date on the
 * third day of the year. The show check adds a repository write, so calling it records today as
 * the last shown date whenever the interactor agrees. Title and text come from string resources,
 * and opening the notification only sends an analytics event.
 */
package tech.torravel.walkfit.notifications.strategy.challenges

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetLastNewYearChallengeReminderShownDateInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.IsNeedToShowNewYearChallengeNotificationInteractorImpl
import tech.torravel.walkfit.notifications.strategy.base.BasePeriodicNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController

class NewYearChallengeNotificationStrategy @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val isNeedToShowNewYearChallengeNotificationInteractor: IsNeedToShowNewYearChallengeNotificationInteractorImpl,
    private val getLastNewYearChallengeReminderShownDateInteractor: GetLastNewYearChallengeReminderShownDateInteractorImpl,
    controller: NotificationStrategyController,
) : BasePeriodicNotificationStrategy(controller) {

    override val periodicNotificationId = NotificationId.SPECIAL_CHALLENGE

    override val channelData = NotificationChannelData(
        "challenges",
        R.string.notification_channel_id_challenges_name,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    /**
     * Together with endTime, this gives a window of just under half an hour in the evening.
     */
    override val startTime: LocalTime = LocalTime.of(19, 1)
    override val endTime: LocalTime = LocalTime.of(19, 30)

    override val tag: String = "new_year_challenge_reminder"

    override suspend fun canShowNotification(): Boolean {
        // The && short-circuits, so the interactor is consulted only after the base check passes;
        // when it returns true the date is written before the result is returned, even if nothing
        // ends up displayed.
        return super.canShowNotification()
                && isNeedToShowNewYearChallengeNotificationInteractor.invoke()
                .also {
                    if (it) {
                        // remember the day the reminder was shown
                        getLastNewYearChallengeReminderShownDateInteractor.repository
                            .lastNewYearChallengeReminderShownDate()
                            .setValue(LocalDate.now())
                    }
                }
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.notification_new_year_challenge_title)
    }

    override suspend fun createNotification(context: Context): String {
        // The year comes from the device clock when the notification is built, not from the trigger date.
        return context.getString(R.string.notification_new_year_challenge_text, LocalDate.now().year)
    }

    override suspend fun onIntentReceived(intent: Intent) {
        // The intent's contents are not read; only a fixed event name is tracked.
        analyticsTracker.trackEventWithParams("new_year_resolution__push__open")
    }

    override suspend fun getTriggerTime(): LocalDate {
        // third day of the year
        val today = LocalDate.now()
        // For example, today 2025-01-02 gives 2025-01-03, while 2025-01-04 gives 2025-01-03, which
        // is already past.
        val date = today.withDayOfYear(3)

        // The third day itself counts as upcoming, so on that day the trigger is today; after it
        // the date moves to the next year, such as 2026-01-03.
        return if (today.isBefore(date) || today == date) {
            date
        } else {
            date.plusYears(1)
        }
    }

    companion object
}
