/*
 * Drives the reminders list screen by merging the stored reminders with a flag that says whether
 * reminder notifications can currently be shown. Construction sends SetUp, which combines the
 * reminders flow with that flag and feeds each result back in as DataUpdated. DataUpdated reports
 * analytics user properties and rebuilds the list state. Click events read the flag or the current
 * state to decide between updating a reminder, emitting a navigation or error effect, or only
 * logging. The flag is read once at construction and again only on UpdateNotificationsEnable, so
 * the screen must send that event to pick up a changed permission or channel setting.
 */
package tech.torravel.walkfit.features.reminder.list

import android.app.NotificationManager
import androidx.compose.runtime.Stable
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.interactors.GetRemindersListDescFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.UpdateReminderInteractorImpl
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEffect
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIState
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderType

@Stable
@HiltViewModel
class RemindersListViewModel @Inject constructor(
    private val getRemindersListDescFlowInteractor: GetRemindersListDescFlowInteractorImpl,
    private val updateReminderInteractor: UpdateReminderInteractorImpl,
    private val notificationManager: NotificationManagerCompat,
    private val analyticsTracker: AppAnalyticsTracker,
    private val enqueueSendNotSyncedRemindersInteractor: EnqueueSendNotSyncedRemindersInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<RemindersUIState, RemindersUIEvent, RemindersUIEffect>(
    initialState = RemindersUIState(persistentListOf(), true, false),
    dispatcher = dispatcher,
) {

    /**
     * Holds the result of isReminderChannelEnabled. As a StateFlow, assigning an equal value emits
     * nothing, so the combined flow below only produces a new DataUpdated when the flag really
     * changes.
     */
    private val _uiStateFlow = MutableStateFlow(isReminderChannelEnabled())

    init {
        // Sending SetUp here starts collecting data as soon as the view model exists, before the
        // screen sends any event.
        sendEvent(event = RemindersUIEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        val event = this.event

        when (event) {
            is RemindersUIEvent.SetUp -> {
                val remindersFlow = getRemindersListDescFlowInteractor.invoke()

                // combine waits until both sources have emitted once; the StateFlow has a value at
                // once, so the first DataUpdated waits only on the reminders flow. After that, an
                // emission from either source yields a fresh DataUpdated with the latest value of
                // both.
                collectEvents(
                    remindersFlow.combine(_uiStateFlow) { reminders, isEnabled ->
                        RemindersUIEvent.DataUpdated(
                            reminders = reminders,
                            isChannelEnabled = isEnabled,
                        )
                    }
                )
            }
            is RemindersUIEvent.DataUpdated -> {
                // For example, three personal reminders with two enabled give a count of 3 and an
                // active count of 2.
                val personalReminders = event.reminders.filter { it.isPersonal }
                val personalRemindersCount = personalReminders.count()
                val personalActiveRemindersCount = personalReminders.count { it.isEnabled }

                // Each of these properties is null when no reminder of that type is in the list.
                // Only the first reminder of a type is read.
                val startWorkoutProp = event.reminders.firstOrNull { it.type == ReminderType.StartWorkout }?.isEnabled?.let { BooleanValue.fromBoolean(it)?.key }

                val dailyStepsProp = event.reminders.firstOrNull { it.type == ReminderType.DailySteps }?.isEnabled
                    ?.let { BooleanValue.fromBoolean(it)?.key }

                val goalAchievedProp =
                    event.reminders.firstOrNull { it.type == ReminderType.GoalAchieved }?.isEnabled
                        ?.let { BooleanValue.fromBoolean(it)?.key }

                val motivationProp =
                    event.reminders.firstOrNull { it.type == ReminderType.Motivation }?.isEnabled
                        ?.let { BooleanValue.fromBoolean(it)?.key }

                // These properties are sent again on every DataUpdated, so each toggle or channel
                // change republishes them.
                AnalyticsTracker.sendProperties(
                    props = mapOf(
                        "reminders_personal_count" to personalRemindersCount,
                        "reminders_personal_active_count" to personalActiveRemindersCount,
                        "reminders_start_workout" to startWorkoutProp,
                        "reminders_daily_today_progress" to dailyStepsProp,
                        "reminders_goal_achieved" to goalAchievedProp,
                        "reminders_daily_motivational_quote" to motivationProp,
                    ),
                    analyticsTracker = analyticsTracker,
                )

                changeState {
                    RemindersUIState(
                        buildList {
                            // The banner leads while the reminders channel is blocked; then each
                            // category gets a title above its reminders.
                            if (!event.isChannelEnabled) add(RemindersListItem.NotificationDisabled)
                            // sortedBy is stable and groupBy keeps keys in first-seen order.
                            // Categories therefore come out in ordinal order, and reminders keep
                            // their incoming order within a category. For example, reminders [B1,
                            // A1, B2], where category A has ordinal 0, give A title, A1, B title,
                            // B1, B2.
                            event.reminders.sortedBy { it.category.ordinal }.groupBy { it.category }
                                .forEach { (category, reminders) ->
                                    add(RemindersListItem.CategoryTitle(category))
                                    reminders.forEach { add(RemindersListItem.ReminderData(it)) }
                                }
                        }.toPersistentList(),
                        event.isChannelEnabled,
                        event.isChannelEnabled,
                    )
                }
            }
            is RemindersUIEvent.AddReminderClick -> {
                // The success parameter records whether adding was allowed, and it is logged
                // before the effect is chosen.
                analyticsTracker.trackEventWithParams(
                    event = "reminders__add__click",
                    "success" to currentState.isAddReminderEnabled
                )

                sendEffect(
                    effect = if (currentState.isAddReminderEnabled) {
                        RemindersUIEffect.OpenCreateReminder
                    } else {
                        RemindersUIEffect.ShowError()
                    }
                )
            }
            is RemindersUIEvent.ReminderToggleClick -> {
                val eventDesc = event.reminder
                // While the channel is enabled, option holds the reminder's value before the
                // toggle; otherwise it is null.
                val isEnabled = if (_uiStateFlow.value) {
                    eventDesc.isEnabled
                } else {
                    null
                }

                analyticsTracker.trackEventWithParams(
                    event = "reminders__toggle__click",
                    "type" to eventDesc.type.key,
                    "option" to isEnabled
                )

                // With the channel disabled, a toggle is only logged and the reminder is left
                // unchanged.
                if (_uiStateFlow.value) {
                    launch {
                        // The copy flips isEnabled. Types listed in Reminder.unsyncedTypes get
                        // isSynced false, and every other type gets true.
                        val remindersDesc = eventDesc.copy(
                            isEnabled = !eventDesc.isEnabled,
                            isSynced = eventDesc.type !in Reminder.unsyncedTypes
                        )
                        updateReminderInteractor.invoke(remindersDesc)
                    }
                }
            }
            is RemindersUIEvent.EditReminderClick -> {
                val eventDesc = event.reminder

                analyticsTracker.trackEventWithParams(
                    event = "reminders__edit__click",
                    "type" to eventDesc.type.key
                )

                // Only DayTime reminders open the edit screen; clicks on other schedule types are
                // only logged.
                if (eventDesc.scheduleType == ReminderScheduleType.DayTime) {
                    sendEffect(RemindersUIEffect.OpenEditReminderScreen(eventDesc))
                }
            }
            is RemindersUIEvent.BackClick -> {
                // The enqueue runs before the back effect, so it happens on each back click.
                enqueueSendNotSyncedRemindersInteractor.enqueue(false)
                sendEffect(RemindersUIEffect.NavigateBack)
            }
            is RemindersUIEvent.EnabledNotificationClick -> {
                // Granting the permission does not refresh the flag by itself;
                // UpdateNotificationsEnable has to be sent afterwards.
                sendEffect(RemindersUIEffect.RequestNotificationPermission)
            }
            is RemindersUIEvent.UpdateNotificationsEnable -> {
                // A changed value makes the combined flow emit, which rebuilds the list with or
                // without the disabled banner.
                _uiStateFlow.value = isReminderChannelEnabled()
            }
            is RemindersUIEvent.ScreenLoaded -> {
                // The screen-load event name depends on the flag at the moment ScreenLoaded
                // arrives.
                analyticsTracker.trackEventWithParams(
                    event = if (_uiStateFlow.value) "reminders__screen__load" else "reminders_disabled__screen__load",
                )
            }
        }
    }

    /**
     * Returns false when notifications are off for the whole app. Otherwise it returns false only
     * when the reminders channel exists with importance NONE. A missing channel counts as enabled,
     * and so does the null that NotificationManagerCompat returns below API 26.
     */
    private fun isReminderChannelEnabled(): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        notificationManager.getNotificationChannel(NotificationChannels.remindersChannel.id)
            ?.let { channel ->
                return channel.importance != NotificationManager.IMPORTANCE_NONE
            }

        return true
    }

    companion object
}
