package tech.torravel.fitapps_notification.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

object DataNotificationBuilder {

    /**
     * An auto-cancelling notification with title, text (also shown expanded), click intent and
     * buttons; null buttons are skipped. The app's icon is the small icon.
     */
    fun buildDataNotification(
        context: Context,
        channelId: String,
        title: CharSequence?,
        contentText: CharSequence?,
        mainPendingIntent: PendingIntent,
        actions: List<NotificationCompat.Action?>,
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(contentText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .setContentIntent(mainPendingIntent)
            .setAutoCancel(true)
        actions.filterNotNull().forEach { builder.addAction(it) }
        return builder.build()
    }
}
