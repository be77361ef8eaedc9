/*
 * Schedules a once-only daily reminder to set up the wear app, at a time of day kept inside a
 * one-hour window that starts at 12:00. canShowNotification first moves any stored time that falls
 * outside the window back to a default time picked at random inside it. It then defers to the base
 * day-time checks and to the interactor, and sets the shown flag as soon as showing is approved.
 * Tapping the notification sends a broadcast to OpenWearAppStoreReceiver, and the title and body
 * text come from string resources.
 */
package tech.torravel.walkfit.notifications.strategy

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.random.Random
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo
import tech.torravel.fitapps_notification.data.PendingIntentType
import tech.torravel.fitapps_notification.strategy.management_support.DayTimeNotificationStrategy
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.interactor.watch.wear.IsNeedToShowWearAppSetupNotificationInteractor
import tech.torravel.walkfit.domain.interactor.watch.wear.SetWearAppSetupNotificationShownInteractor
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.receivers.OpenWearAppStoreReceiver

class CheckWearAppScheduleStrategy @Inject constructor(
    private val isNeedToShowNotificationInteractor: IsNeedToShowWearAppSetupNotificationInteractor,
    private val setNotificationShownInteractor: SetWearAppSetupNotificationShownInteractor,
    preferences: NotificationPreferences,
) : DayTimeNotificationStrategy(preferences) {
    /**
     * Window length in seconds: 3600.
     */
    val windowSeconds: Long = 1.hours.toLong(DurationUnit.SECONDS)
    val windowStartTime: LocalTime = LocalTime.of(12, 0)

    // Default notification time somewhere inside the one-hour window
    private val defaultTime by lazy {
        // Lazy, so the random offset is drawn once per instance, and the default info and the
        // out-of-window correction use the same time. For example, a draw of 1800 gives 12:30;
        // since nextLong(3600) returns 0 to 3599, the default always falls between 12:00 and
        // 12:59:59.
        windowStartTime.plusSeconds(Random.nextLong(windowSeconds))
    }

    override val channelData: NotificationChannelData = NotificationChannels.workoutChannel
    override val notificationId: Int = NotificationId.WEAR_APP_SETUP.id
    override val tag: String = "install_wear_app_reminder"
    /**
     * Broadcast matches createIntent, which targets a receiver rather than an activity.
     */
    override val pendingIntentType: PendingIntentType = PendingIntentType.Broadcast

    override suspend fun canShowNotification(): Boolean {
        // A stored time outside the window is moved back to the default time
        val notificationTime = getInfoOrDefault().time
        // Both bounds are inclusive, so 12:00 and exactly 13:00 are kept, while 11:59 or 13:01 are
        // replaced with defaultTime.
        if (notificationTime < windowStartTime || notificationTime > windowStartTime.plusSeconds(windowSeconds)) {
            updateInfo(null, defaultTime, null)
        }

        // The correction runs before this check, so the stored time is repaired even when the base
        // rules refuse to show.
        if (!super.canShowNotification()) {
            return false
        }
        val shouldShowNotification = isNeedToShowNotificationInteractor()
        if (shouldShowNotification) {
            // The flag is written through the interactor's prefsManager when showing is approved,
            // so later checks can see it was already shown.
            setNotificationShownInteractor.prefsManager.wearAppSetupNotificationShown.set(true)
        }
        return shouldShowNotification
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, OpenWearAppStoreReceiver::class.java)
    }

    override suspend fun createNotification(context: Context): String {
        return context.getString(R.string.notification_wear_app_setup_text)
    }

    override fun getDefaultInfo(): NotificationStrategyInfo.DayTime {
        return NotificationStrategyInfo.DayTime(
            true,
            defaultTime,
            DayOfWeek.entries,
        )
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.notification_wear_app_setup_title)
    }
}
