/*
 * Wraps an ordered list of notification strategies into one domain value.
 */
package tech.torravel.walkfit.domain.model.reminders

import tech.torravel.fitapps_notification.strategy.NotificationStrategy

class GeneralNotificationList(
    val notifications: List<NotificationStrategy>
)
