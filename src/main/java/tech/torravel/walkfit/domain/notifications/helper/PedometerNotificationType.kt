/*
 * Lists the pedometer notification kinds used for sending and cancelling through
 * PedometerNotificationHelper.
 */
package tech.torravel.walkfit.domain.notifications.helper

enum class PedometerNotificationType {
    DAILY_GOAL,
    WORKOUT,
    FREE_WALK,
    NOT_PAID
}
