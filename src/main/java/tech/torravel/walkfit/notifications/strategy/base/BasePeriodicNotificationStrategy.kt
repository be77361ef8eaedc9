/*
 * Base class for periodic notifications that open MainActivity. The id is taken from
 * periodicNotificationId, and the class uses the same controller gating and push-open tracking as
 * the exact base class.
 */
package tech.torravel.walkfit.notifications.strategy.base

import android.content.Context
import android.content.Intent
import tech.torravel.fitapps_notification.strategy.PeriodicalNotificationStrategy
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.utils.extension.trackPushOpen

abstract class BasePeriodicNotificationStrategy(
    val controller: NotificationStrategyController,
) : PeriodicalNotificationStrategy() {

    abstract val periodicNotificationId: NotificationId

    val enabled = true

    final override val notificationId get() = periodicNotificationId.id

    /**
     * isExact reports the enabled field, which is always true here.
     */
    final override val isExact get() = enabled

    override fun createIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java)

    override suspend fun isEnabled() = controller.canShowNotification(true, true)

    override suspend fun onIntentReceived(intent: Intent) {
        // A missing extra is tracked as an empty string rather than being skipped.
        val value = intent.getStringExtra("fitbit_integration") ?: ""
        controller.analyticsTracker.trackPushOpen(value)
    }
}
