/*
 * Sets up a one-time exact notification, not rescheduled, that invites a user with the Fitbit app
 * installed to connect it. The trigger is the same time tomorrow, clamped into the base class's
 * daily window. When it fires, canShowNotification runs the base checks and then four conditions
 * in turn; any failure suppresses the notification. Only when all of them pass does it store the
 * displayed flag and log "fitbit_push_shown". A tap is logged as "fitbit_push_open" in
 * onIntentReceived.
 */
package tech.torravel.walkfit.notifications.strategy

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.extention.toMillis
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.interactor.watch.WasFitbitIntegrationNotificationDisplayedInteractor
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.integrations.interactors.WasIntegrationsScreenDisplayedInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.IsFitbitAppInstalledInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.IsIntegrationConnectedInteractorImpl
import tech.torravel.walkfit.notifications.strategy.base.BaseExactNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController

class FitBitIntegrationNewUserScheduleStrategy @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val wasFitbitIntegrationNotificationDisplayedInteractor: WasFitbitIntegrationNotificationDisplayedInteractor,
    private val wasIntegrationsScreenDisplayedInteractor: WasIntegrationsScreenDisplayedInteractorImpl,
    private val isFitbitAppInstalledInteractor: IsFitbitAppInstalledInteractorImpl,
    private val isIntegrationConnectedInteractor: IsIntegrationConnectedInteractorImpl,
    controller: NotificationStrategyController,
) : BaseExactNotificationStrategy(controller) {
    override val channelData: NotificationChannelData = NotificationChannels.fitbitChannel
    override val exactNotificationId = NotificationId.FITBIT
    override val tag: String = "fitbit_integration"
    /**
     * false keeps this a one-off; once it fires, no new trigger is set here.
     */
    override val shouldReschedule: Boolean
        get() = false

    override suspend fun canShowNotification(): Boolean {
        // Base checks go first, so none of the conditions below are read when the base class
        // already refuses.
        if (!super.canShowNotification()) {
            return false
        }

        // Show this notification when all
        // 1) It was not shown before
        // 2) Fitbit is not connected to the program
        // 3) Fitbit app is installed
        // 4) User has never seen this screen(opened it)

        // 1)
        val wasShown = wasFitbitIntegrationNotificationDisplayedInteractor.prefsManager
            .fitbitIntegrationNotificationDisplayed.get()
        if (wasShown) {
            return false
        }

        // 2)
        val isFitbitConnected =
            isIntegrationConnectedInteractor.observeConnected(HealthSource.FITBIT).first()
        if (isFitbitConnected) {
            return false
        }

        // 3)
        if (!isFitbitAppInstalledInteractor.isAppInstalled()) {
            return false
        }

        // 4)
        val wasScreenShown = wasIntegrationsScreenDisplayedInteractor.prefsManager
            .wasIntegrationsScreenDisplayed().get()
        if (wasScreenShown) {
            return false
        }

        // Written only after every condition has passed, so check 1 blocks any later showing once
        // this one is approved.
        wasFitbitIntegrationNotificationDisplayedInteractor.prefsManager
            .fitbitIntegrationNotificationDisplayed.set(true)
        // Logged at approval time, before the notification text is built.
        analyticsTracker.trackEventWithParams("fitbit_push_shown")

        return true
    }

    override suspend fun createNotification(context: Context): String {
        return context.getString(R.string.notification_fitbit_integration_connect_text)
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.notification_fitbit_integration_connect_title)
    }

    override suspend fun onIntentReceived(intent: Intent) {
        // Called when the notification's intent arrives; it only records the open event.
        analyticsTracker.trackEventWithParams("fitbit_push_open")
    }

    override suspend fun getTriggerTime(): Long {
        // with(LocalTime) keeps tomorrow's date and swaps only the time. For example, with a
        // window of 09:00 to 21:00, a call at 07:15 gives tomorrow 09:00, a call at 22:40 gives
        // tomorrow 21:00, and a call at 14:00 gives exactly 24 hours later.
        var snappedDateTime = LocalDateTime.now().plusDays(1).run {
            when {
                toLocalTime().isBefore(dailyStartTime) -> with(dailyStartTime)
                toLocalTime().isAfter(dailyEndTime) -> with(dailyEndTime)
                else -> this
            }
        }

        // The clamped date-time is turned into milliseconds with toMillis for the exact schedule.
        return snappedDateTime.toMillis()
    }

    companion object
}
