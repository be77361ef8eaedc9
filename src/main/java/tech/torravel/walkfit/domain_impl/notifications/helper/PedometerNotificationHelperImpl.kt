/*
 * Builds and posts the single ongoing pedometer notification on its own channel. The channel is
 * created once at construction, where failures are swallowed. Each time a builder is made,
 * creation is retried if the channel is still unknown, and a
 * CreatePedometerNotificationChannelException is thrown if it stays unavailable. A mutable
 * notificationType acts as a gate: sendNotificationAsync posts only when its type equals the value
 * last stored by cancelNotification, which starts as DAILY_GOAL. Posting always needs the
 * POST_NOTIFICATIONS permission check to pass; otherwise the notification is dropped without an
 * error.
 */
package tech.torravel.walkfit.domain_impl.notifications.helper

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Singleton
import tech.torravel.fitapps_core_android.extention.getColorFromAttr
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationType

@Bound
@Singleton
class PedometerNotificationHelperImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val permissionsHelper: PermissionsHelper,
) : PedometerNotificationHelper {

    /**
     * Lazy, so the manager is obtained on first use; both init and createNotificationBuilder reach
     * it through value.
     */
    private val notificationManager = lazy { NotificationManagerCompat.from(context) }
    /**
     * Null means the channel has not been confirmed yet, and createNotificationBuilder retries
     * creation while it stays null.
     */
    private var notificationChannel: NotificationChannelCompat? = null
    /**
     * The only type sendNotificationAsync currently accepts; it is replaced by each
     * cancelNotification call.
     */
    private var notificationType: PedometerNotificationType = PedometerNotificationType.DAILY_GOAL

    /**
     * Implicit "open_main" action limited to this app's package, using request code 1;
     * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
     */
    private val contentIntent: PendingIntent = Intent("open_main")
        .also { it.setPackage(context.packageName) }
        .let { PendingIntent.getActivity(context, 1, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) }

    init {
        // Any exception is swallowed here, leaving notificationChannel null so the first builder
        // call tries again.
        runCatching {
            val channelData = PedometerNotificationHelper.pedometerChannelData
            NotificationChannelUtils.createChannel(context, channelData) { id, importance ->
                NotificationChannelCompat.Builder(id, importance)
            }
            notificationChannel = notificationManager.value.getNotificationChannelCompat(channelData.id)
        }
    }

    override fun showNotification(id: Int, notification: Notification) {
        // Without the permission the notification is dropped silently, with no exception and no
        // retry.
        if (permissionsHelper.checkPermissions(Manifest.permission.POST_NOTIFICATIONS)) {
            notificationManager.value.notify(id, notification)
        }
    }

    override fun buildNotification(): Notification {
        return createNotificationBuilder().build()
    }

    /**
     * Does not remove any posted notification; it only records which type later
     * sendNotificationAsync calls will accept.
     */
    override fun cancelNotification(notificationType: PedometerNotificationType) {
        this.notificationType = notificationType
    }

    override suspend fun sendNotificationAsync(
        notificationType: PedometerNotificationType,
        builder: suspend NotificationCompat.Builder.() -> Unit
    ) {
        // For example, after cancelNotification(X), a call with any type other than X returns here
        // without posting.
        if (notificationType != this.notificationType) return

        // Checked before the builder lambda runs, so denied permission skips the caller's suspend
        // work entirely.
        if (!permissionsHelper.checkPermissions(Manifest.permission.POST_NOTIFICATIONS)) return

        createNotificationBuilder()
            .apply {
                // The caller's block runs after the defaults, so it can override any of them.
                builder.invoke(this)
            }
            .let { notificationBuilder ->
                showNotification(
                    id = NotificationId.PEDOMETER.id,
                    notification = notificationBuilder.build()
                )
            }
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        // Retry path for a channel that failed to be created or read during init.
        if (notificationChannel == null) {
            val channelData = PedometerNotificationHelper.pedometerChannelData
            NotificationChannelUtils.createChannel(context, channelData) { id, importance ->
                NotificationChannelCompat.Builder(id, importance)
            }
            // If the channel still cannot be read, building fails with an exception rather than
            // posting to a missing channel.
            notificationChannel = notificationManager.value.getNotificationChannelCompat(channelData.id)
                ?: throw CreatePedometerNotificationChannelException(
                    message = "Failed to create pedometer notification channel",
                )
        }

        val channelId = PedometerNotificationHelper.pedometerChannelData.id
        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(it.unicator.ui.R.drawable.fitapps_ic_notification)
            setLocalOnly(true)
            setCategory(NotificationCompat.CATEGORY_PROGRESS)
            // Keeps frequent updates to this ongoing notification from making a sound or vibration
            // each time.
            setOnlyAlertOnce(true)
            // Asks for immediate display when used by a foreground service, on API 31 and above
            // only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setShowWhen(false)
            setOngoing(true)
            setGroup(/* groupKey = */ "pedometer")
            setContentIntent(contentIntent)
            // A color is set only when the attribute resolves in the context's theme.
            context.getColorFromAttr(it.unicator.ui.R.attr.colorWalk)?.let { color ->
                setColor(color.toInt())
            }
        }
    }
}
