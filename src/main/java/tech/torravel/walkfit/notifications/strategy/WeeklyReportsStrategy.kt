/*
 * Schedules a weekly reports reminder in a 10:00–10:15 window on its own "reports" channel, on top
 * of BasePeriodicNotificationStrategy. It shows only if both the base check and the weekly reports
 * interactor allow it. Analytics events are logged when the notification intent is built and again
 * when it is received.
 */
package tech.torravel.walkfit.notifications.strategy

import javax.inject.Inject
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.history.reports.interactors.IsNeedShowWeeklyReportsInteractorImpl
import tech.torravel.walkfit.notifications.strategy.base.BasePeriodicNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController

internal class WeeklyReportsStrategy @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val isNeedShowWeeklyReportsInteractor: IsNeedShowWeeklyReportsInteractorImpl,
    controller: NotificationStrategyController,
    @ApplicationContext val context: Context,
) : BasePeriodicNotificationStrategy(controller) {

    override val tag: String = "weekly_reports_reminder"
    override val periodicNotificationId: NotificationId = NotificationId.WEEKLY_REPORTS
    /**
     * Unlike the workout strategy, which uses a shared channel, this strategy declares its own
     * channel with default importance and a localized name.
     */
    override val channelData: NotificationChannelData =
        NotificationChannelData(
            id = "reports",
            nameRes = R.string.push_channel_name_weekly_reports,
            importance = NotificationManager.IMPORTANCE_DEFAULT,
        )
    override val startTime: LocalTime = LocalTime.of(10, 0)
    override val endTime: LocalTime = LocalTime.of(10, 15)

    override suspend fun canShowNotification(): Boolean {
        return super.canShowNotification() && isNeedShowWeeklyReportsInteractor.isNeedToShow()
    }

    override suspend fun getTriggerTime(): LocalDate {
        // Takes the date one week ahead and passes it to startOfWeekInDefaultLocale, so which day
        // is returned depends on that extension.
        return LocalDate.now()
            .plusWeeks(1)
            .startOfWeekInDefaultLocale()
    }

    override suspend fun createNotification(context: Context): String {
        return context.getString(R.string.weekly_reports_reminder_notification)
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.push_title_weekly_reports)
    }

    override fun createIntent(context: Context): Intent {
        return super.createIntent(context).apply {
            // setPackage limits the intent to components in this app's own package.
            setPackage(context.packageName)
            // The shown event is logged every time createIntent runs, so its count follows intent
            // creation.
            analyticsTracker.trackEventWithParams("weekly_report__push__shown")
        }
    }

    override suspend fun onIntentReceived(intent: Intent) {
        // Pairs with the shown event above, and the intent's contents are not inspected.
        analyticsTracker.trackEventWithParams("weekly_report__push__open")
    }
}
