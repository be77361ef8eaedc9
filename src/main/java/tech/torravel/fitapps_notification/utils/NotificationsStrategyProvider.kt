package tech.torravel.fitapps_notification.utils

import tech.torravel.fitapps_notification.strategy.NotificationStrategy

/**
 * Hands the scheduler every strategy the app has.
 */
interface NotificationsStrategyProvider {

    suspend fun awaitStrategies(): List<NotificationStrategy>
}
