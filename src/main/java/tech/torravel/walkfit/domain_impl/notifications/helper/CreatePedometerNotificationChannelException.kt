/*
 * Signals that the pedometer notification channel could not be read back after it was created.
 */
package tech.torravel.walkfit.domain_impl.notifications.helper

internal class CreatePedometerNotificationChannelException(message: String) : RuntimeException(message)
