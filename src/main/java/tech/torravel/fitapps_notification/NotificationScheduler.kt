/*
 * Schedules, posts and cancels local notifications described by strategies from a provider, using
 * AlarmManager alarms that broadcast to the receiver class given at construction. The public entry
 * points launch coroutines that await the strategy list and then act on each strategy or on the
 * one whose tag matches an intent extra. One strategy's notificationId is offset by fixed amounts
 * to get separate ids for the posted notification, the alarm PendingIntent and the click
 * PendingIntent. When a listener exists, scheduled and canceled alarms are mirrored into debug
 * prefs, with any failure there swallowed.
 */
package tech.torravel.fitapps_notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import debugmenu.actions.ExactScheduleAdder
import debugmenu.actions.RangeScheduleAdder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_notification.data.NotificationAction
import tech.torravel.fitapps_notification.data.PendingIntentType
import tech.torravel.fitapps_notification.data.ScheduleInfo
import tech.torravel.fitapps_notification.strategy.NotificationStrategy
import tech.torravel.fitapps_notification.strategy.management_support.DayTimeNotificationStrategy
import tech.torravel.fitapps_notification.utils.DataNotificationBuilder
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.fitapps_notification.utils.NotificationsStrategyProvider
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * alarmReceiverClazz is the target of both the alarm PendingIntent and the action-button
 * PendingIntents. When listener is null, the debug-prefs bookkeeping is skipped.
 */
class NotificationScheduler(
    private val alarmReceiverClazz: KClass<*>,
    context: Context,
    private val notificationsProvider: NotificationsStrategyProvider,
    coroutineContext: CoroutineContext,
    private val listener: ScheduleNotificationListener?,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. coroutineContext is added
     * last, so a dispatcher or Job it carries replaces Dispatchers.Main or the SupervisorJob.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + coroutineContext)
    private val appContext = context.applicationContext
    /**
     * Both services are fetched from the application context on first use.
     */
    private val alarmManager by lazy {
        appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    private val notificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Fire-and-forget: this returns before any alarm is set.
     */
    fun scheduleAll() {
        scope.launch { scheduleAllCoroutine() }
    }

    /**
     * Strategies are scheduled one after another in list order, so an exception from one stops the
     * rest of this run.
     */
    private suspend fun scheduleAllCoroutine() {
        notificationsProvider.awaitStrategies()
            .forEach { strategy ->
                schedule(strategy)
            }
    }

    fun cancelAll() {
        scope.launch { cancelAllCoroutine() }
    }

    private suspend fun cancelAllCoroutine() {
        notificationsProvider.awaitStrategies()
            .forEach { strategy ->
                cancel(strategy)
            }
    }

    interface ScheduleNotificationListener {

        val debugPrefsManager: DebugPrefsManager
    }

    /**
     * Receives intents delivered to the app, such as the click intent built in createNotification
     * with action scheduled_notification_click.
     */
    fun onNewIntent(intent: Intent) {
        scope.launch { handleNewIntent(intent) }
    }

    private suspend fun handleNewIntent(intent: Intent) {
        // Other actions are ignored, and so is a tag that matches no strategy.
        when (intent.action) {
            "show_notification" -> {
                // The incoming intent's extras become the extras of the posted notification's
                // click intent.
                notificationsProvider.awaitStrategies()
                    .find { it.tag == intent.getStringExtra("notification_type") }
                    ?.let { strategy ->
                        showNotification(strategy, intent)
                    }
            }

            // A tapped notification reaches its strategy, which tracks the open.
            "scheduled_notification_click" -> {
                notificationsProvider.awaitStrategies()
                    .find { it.tag == intent.getStringExtra("notification_type") }
                    ?.onIntentReceived(intent)
            }
        }
    }

    fun onAlarmReceived(intent: Intent) {
        scope.launch { handleAlarmReceived(intent) }
    }

    private suspend fun handleAlarmReceived(intent: Intent) {
        when (intent.action) {
            "show_notification" -> {
                // When no strategy's tag equals the notification_type extra, nothing is shown or
                // rescheduled.
                findScheduleData(intent.getStringExtra("notification_type") ?: "")
                    ?.let { strategy ->

                        showNotification(strategy, intent)

                        // Only a DayTimeNotificationStrategy with shouldReschedule set gets its
                        // next alarm here; other strategies get no new alarm from this path.
                        when (strategy) {
                            is DayTimeNotificationStrategy -> {
                                if (strategy.shouldReschedule) {
                                    // Not reSchedule, which also hides the notification just posted
                                    schedule(strategy)
                                }
                            }

                            else -> Unit
                        }
                    }

            }

            // Boot and refresh re-arm every strategy's alarm. scheduleAll starts yet another
            // coroutine, so this branch ends before scheduling does.
            Intent.ACTION_BOOT_COMPLETED,
            AlarmReceiver.AlarmAction.REFRESH -> {
                scheduleAll()
            }
        }
    }


    /**
     * Drops the pending alarm and removes the posted notification, then schedules again. Unlike
     * cancel, it does not clear the debug-prefs entries first.
     */
    suspend fun reSchedule(strategy: DayTimeNotificationStrategy) {
        // With the same request code and an equal intent, this yields the PendingIntent the alarm
        // was set with, so both cancel calls hit it.
        val pendingIntent = createPendingIntent(strategy)
        pendingIntent.cancel()
        alarmManager.cancel(pendingIntent)
        notificationManager.cancel(strategy.notificationId + NOTIFICATION_IDS_WITH)

        log { "Notification hidden. NotificationId: ${strategy.notificationId + NOTIFICATION_IDS_WITH}" }

        schedule(strategy)

        log { "Notification rescheduled. StrategyId: ${strategy.tag}" }
    }

    /**
     * Not suspending, so it runs on the caller's thread rather than in the scope.
     */
    fun cancel(strategy: NotificationStrategy) {
        val pendingIntent = createPendingIntent(strategy)
        pendingIntent.cancel()

        alarmManager.cancel(pendingIntent)
        notificationManager.cancel(strategy.notificationId + NOTIFICATION_IDS_WITH)

        log { "Notification hidden. NotificationId: ${strategy.notificationId + NOTIFICATION_IDS_WITH}" }

        listener?.apply {
            val tag = strategy.tag
            runCatching {
                // Removes entries whose id equals the strategy tag from both the receiver list and
                // the exact list. runCatching keeps a debug-prefs failure from reaching the
                // caller.
                debugPrefsManager.editNotificationsScheduleInfo { exact -> removeIf { it.id == tag }; exact.removeIf { it.id == tag } }
            }
        }

        log { "Scheduled notification canceled. StrategyId: ${strategy.tag}" }

    }

    /**
     * The channel is created before the alarm is armed. A null result from scheduleAlarm means
     * nothing is recorded or logged.
     */
    suspend fun schedule(strategy: NotificationStrategy) {
        val data = strategy.channelData
        NotificationChannelUtils.createChannel(appContext, data, null)

        val scheduleInfo = strategy.scheduleAlarm(alarmManager, createPendingIntent(strategy))

        if (scheduleInfo != null) {

            // Сохраняем в дебаг менюшку
            listener?.apply {

                // The alarm is already set at this point, so a failure while writing debug prefs
                // is swallowed and does not undo it.
                runCatching {
                    when (scheduleInfo) {
                        is ScheduleInfo.Exact -> {
                            debugPrefsManager.editNotificationsScheduleInfo {
                                // The adder is built from the schedule info, then invoked with the
                                // receiver and the parameter of the edit lambda.
                                ExactScheduleAdder(
                                    id = scheduleInfo.id,
                                    enabled = scheduleInfo.enabled,
                                    timeMillis = scheduleInfo.timeMillis
                                )(this, it)
                            }
                        }

                        is ScheduleInfo.Range -> {
                            debugPrefsManager.editNotificationsScheduleInfo {
                                RangeScheduleAdder(
                                    id = scheduleInfo.id,
                                    enabled = scheduleInfo.enabled,
                                    startMillis = scheduleInfo.startMillis,
                                    endMillis = scheduleInfo.endMillis
                                )(this, it)
                            }
                        }
                    }
                }
            }
            // Сохранили в дебаг менюшку

            log { "Notification scheduled: $scheduleInfo" }
        }
    }

    /**
     * Request code is notificationId + 200; for notificationId 5 that is 205, beside the
     * notification id 105 and the click request code 305. The action and tag extra are what
     * handleAlarmReceived matches on.
     */
    private fun createPendingIntent(notificationStrategy: NotificationStrategy): PendingIntent {
        return PendingIntent.getBroadcast(
            appContext,
            notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CANCEL,
            Intent(appContext, alarmReceiverClazz.java).apply {
                action = "show_notification"
                putExtra("notification_type", notificationStrategy.tag)
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * canShowNotification can veto posting. The notification id matches the one cancel and
     * reSchedule remove.
     */
    private suspend fun showNotification(strategy: NotificationStrategy, intent: Intent) {
        if (!strategy.canShowNotification()) return
        notificationManager.notify(
            strategy.notificationId + NOTIFICATION_IDS_WITH,
            createNotification(
                notificationStrategy = strategy,
                bundle = intent.extras ?: bundleOf()
            )
        )
        log { "Notification shown. StrategyId: ${strategy.tag}" }
    }

    private suspend fun createNotification(
        notificationStrategy: NotificationStrategy,
        bundle: Bundle
    ): Notification {
        // The click intent carries every extra of the alarm intent, including notification_type,
        // so handleNewIntent can route the tap back to its strategy.
        val openAppIntent = notificationStrategy.createIntent(appContext).apply {
            action = "scheduled_notification_click"
            putExtras(bundle)
        }
        // pendingIntentType picks how a tap is delivered. Each kind uses request code
        // notificationId + 300 with FLAG_UPDATE_CURRENT, so a new post replaces the previous
        // extras.
        val pendingIntent = when (notificationStrategy.pendingIntentType) {
            PendingIntentType.Activity -> {
                // Создаем интент для открытия приложения при нажатии на само уведомление.
                PendingIntent.getActivity(
                    appContext,
                    notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CLICK,
                    openAppIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }

            PendingIntentType.Broadcast -> {
                PendingIntent.getBroadcast(
                    appContext,
                    notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CLICK,
                    openAppIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }

            PendingIntentType.Service -> PendingIntent.getService(
                appContext,
                notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CLICK,
                openAppIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            PendingIntentType.ForegroundService -> PendingIntent.getForegroundService(
                appContext,
                notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CLICK,
                openAppIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        val actions = createPendingActions(notificationStrategy = notificationStrategy)

        // The title comes from prepare and the body text from createNotification on the strategy.
        return DataNotificationBuilder.buildDataNotification(
            appContext,
            channelId = notificationStrategy.channelData.id,
            title = notificationStrategy.prepare(appContext),
            contentText = notificationStrategy.createNotification(appContext),
            mainPendingIntent = pendingIntent,
            actions = actions
        )
    }

    /**
     * A null action list yields an empty list, and each Custom action becomes a null entry.
     */
    private suspend fun createPendingActions(notificationStrategy: NotificationStrategy) =
        notificationStrategy.getActions(appContext)?.map { action ->
            when (action) {
                is NotificationAction.Activity -> throw NullPointerException()

                is NotificationAction.Background -> NotificationCompat.Action(
                    action.iconRes,
                    action.text,
                    PendingIntent.getBroadcast(
                        appContext,
                        notificationStrategy.notificationId + NOTIFICATION_IDS_WITH_CANCEL,
                        Intent(appContext, alarmReceiverClazz.java).apply {
                            setAction("notification_button")
                            // The data URI differs per actionId, so under Intent.filterEquals each
                            // button gets its own PendingIntent despite sharing one request code.
                            // Without it, a strategy's buttons would collapse into one
                            // PendingIntent carrying the last action_id. The distinct action also
                            // keeps the buttons apart from the alarm PendingIntent, which uses the
                            // same request code.
                            data = Uri.fromParts("notification_button", action.actionId.toString(), null)
                            putExtra(
                                "notification_type",
                                notificationStrategy.tag
                            )
                            putExtra("action_id", action.actionId)
                        },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ),
                )

                is NotificationAction.Custom -> null
            }
        } ?: emptyList()

    /**
     * Performs the same tag lookup that handleNewIntent does inline.
     */
    @VisibleForTesting
    private suspend fun findScheduleData(id: String) =
        notificationsProvider.awaitStrategies().find { it.tag == id }

    // Logs only in debuggable builds
    private fun log(message: () -> String) {
        // The message lambda is evaluated only when the app is debuggable, so building it costs
        // nothing otherwise.
        if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.i("FitAppsNotifications", message())
        }
    }

    companion object {

        /**
         * Offsets added to notificationId keep the notification id, the alarm and button request
         * codes, and the click request code apart for one strategy.
         */
        private const val NOTIFICATION_IDS_WITH = 100

        private const val NOTIFICATION_IDS_WITH_CANCEL = 200

        private const val NOTIFICATION_IDS_WITH_CLICK = 300
    }
}
