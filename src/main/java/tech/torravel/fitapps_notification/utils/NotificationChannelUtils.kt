package tech.torravel.fitapps_notification.utils

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import tech.torravel.fitapps_notification.data.NotificationChannelData

object NotificationChannelUtils {

    /**
     * Creates the channel, or updates its name if it exists. isUpgradeRequired, when given, makes
     * the builder from the channel's id and importance, so a caller can set more on it.
     */
    fun createChannel(
        context: Context,
        channel: NotificationChannelData,
        isUpgradeRequired: ((id: String, importance: Int) -> NotificationChannelCompat.Builder)?,
    ) {
        val builder = isUpgradeRequired?.invoke(channel.id, channel.importance)
            ?: NotificationChannelCompat.Builder(channel.id, channel.importance)
        NotificationManagerCompat.from(context).createNotificationChannel(
            builder.setName(context.getString(channel.nameRes)).build()
        )
    }
}
