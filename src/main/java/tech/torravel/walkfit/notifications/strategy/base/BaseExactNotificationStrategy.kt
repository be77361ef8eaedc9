/*
 * Base class for notifications scheduled at an exact time that open MainActivity when tapped. The
 * notification id comes from the subclass's exactNotificationId, and display is gated through the
 * shared controller. Opening the push records an analytics event that carries the intent's
 * fitbit_integration extra.
 */
package tech.torravel.walkfit.notifications.strategy.base

import android.content.Context
import android.content.Intent
import java.time.LocalTime
import tech.torravel.fitapps_notification.strategy.ExactNotificationStrategy
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.utils.extension.trackPushOpen

abstract class BaseExactNotificationStrategy(
    val controller: NotificationStrategyController,
) : ExactNotificationStrategy() {

    companion object {
        val dailyStartTime: LocalTime = LocalTime.of(9, 0)
        val dailyEndTime: LocalTime = LocalTime.of(22, 30)
    }

    abstract val exactNotificationId: NotificationId

    val enabled = true
    val exactScheduling = true

    final override val notificationId get() = exactNotificationId.id

    final override val isExact get() = exactScheduling

    final override fun createIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    /**
     * Passes enabled, which is true, as checkSchedule, so both the user-allowed check and the
     * active-activity check apply.
     */
    override suspend fun isEnabled() = controller.canShowNotification(enabled, true)

    override suspend fun onIntentReceived(intent: Intent) {
        val value = intent.getStringExtra("fitbit_integration") ?: ""
        controller.analyticsTracker.trackPushOpen(value)
    }
}
