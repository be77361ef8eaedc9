/*
 * Supplies notification strategies made from the general notification list plus one strategy for
 * each reminder the converter can map. The reminder flow is transformed on Dispatchers.Default and
 * held in a StateFlow started eagerly on a main-dispatcher scope, so collection begins when the
 * object is built. awaitStrategies suspends until the first non-null list arrives, then returns
 * the current value.
 */
package tech.torravel.walkfit.domain.providers

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_notification.strategy.NotificationStrategy
import tech.torravel.fitapps_notification.utils.NotificationsStrategyProvider
import tech.torravel.walkfit.domain.model.reminders.GeneralNotificationList
import tech.torravel.walkfit.domain.transformation.ReminderStrategyConverter
import tech.torravel.walkfit.domain_impl.reminder.interactors.GetRemindersListDescFlowInteractorImpl

internal class WalkNotificationsStrategyProvider @Inject constructor(
    private val generalNotification: GeneralNotificationList,
    private val reminderStrategyConverter: ReminderStrategyConverter,
    getRemindersListDescFlowInteractor: GetRemindersListDescFlowInteractorImpl,
) : NotificationsStrategyProvider {
    /**
     * Starts as null so callers can tell no reminder list has been combined yet; reminders the
     * converter maps to null are dropped, and general notifications always come first.
     */
    private val strategies: StateFlow<List<NotificationStrategy>?> = getRemindersListDescFlowInteractor()
        .map { reminderList ->
            generalNotification.notifications + reminderList.mapNotNull { reminder ->
                reminderStrategyConverter.toReminderStrategy(reminder)
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    override suspend fun awaitStrategies(): List<NotificationStrategy> {
        return strategies.filterNotNull().first()
    }
}
