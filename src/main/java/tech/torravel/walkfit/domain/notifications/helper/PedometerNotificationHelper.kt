/*
 * Declares the contract for pedometer notifications: build one, post it under a positive id,
 * cancel it by PedometerNotificationType, or send it asynchronously with a builder block supplied
 * by the caller. The companion exposes the shared pedometer channel from NotificationChannels for
 * implementations to build against.
 */
package tech.torravel.walkfit.domain.notifications.helper

import android.app.Notification

import androidx.annotation.IntRange
import androidx.core.app.NotificationCompat

import tech.torravel.walkfit.domain.notifications.NotificationChannels

interface PedometerNotificationHelper {

    fun buildNotification(): Notification

    /**
     * notificationId must be 1 or more, a range that NotificationId.id always satisfies.
     */
    fun showNotification(
        @IntRange(from = 1L, to = Int.MAX_VALUE.toLong()) notificationId: Int,
        notification: Notification
    )

    fun cancelNotification(type: PedometerNotificationType)

    /**
     * The builder block fills in the notification; it runs only for the current type.
     */
    suspend fun sendNotificationAsync(
        type: PedometerNotificationType,
        builder: suspend NotificationCompat.Builder.() -> Unit
    )

    companion object {
        val pedometerChannelData = NotificationChannels.pedometerChannel
    }
}
