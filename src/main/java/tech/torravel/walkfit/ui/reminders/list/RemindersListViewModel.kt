/*
 * Builds the reminder list screen state: reminders from the database are sorted by category,
 * combined with the notification flag, and flattened into a list of an optional warning, group
 * headers and entries. That list is a StateFlow started eagerly on the view model's scope and
 * starts empty. Each database emission also pushes reminder counts and on/off flags to analytics
 * before sorting. A second StateFlow, derived from the built list, tells whether few personal
 * reminders are shown.
 */
package tech.torravel.walkfit.ui.reminders.list

import a00.ReminderListItem
import a3.NotificationSystem
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderType
import g2.isPostNotificationsEnabled
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import qo.ReminderComponent
import qo.RemindersFlow
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_analytics.AnalyticsManager

class RemindersListViewModel(
    component: ReminderComponent,
    private val remindersRepository: RemindersRepository,
    private val notificationSystem: NotificationSystem,
    private val analyticsTracker: AnalyticsManager
) : BaseViewModel() {
    /**
     * True only when the notification manager reports notifications enabled and the
     * post-notifications check also passes; this value is read once, at construction.
     */
    private val notificationsEnabledState = MutableStateFlow(
        notificationSystem.notificationManager.areNotificationsEnabled() &&
                notificationSystem.isPostNotificationsEnabled(androidx.lifecycle.j_2.k.a)
    )

    val notificationsEnabled = notificationsEnabledState.asStateFlow()

    /**
     * Recomputed whenever either the sorted reminders or the notification flag emits, so toggling
     * the flag rebuilds the whole list from the latest reminders.
     */
    val reminderItems: StateFlow<ImmutableList<ReminderListItem>> = combine(
        SortedRemindersFlow(
            RemindersFlow(component.database.getDatabase().reminderDao(), component)
                .flowOn(Dispatchers.IO)
                .onEach { reminders ->
                    trackRemindersCountInList(reminders)
                }
        ),
        notificationsEnabled
    ) { reminders, areNotificationsEnabled: Boolean ->
        val resultList = persistentListOf<ReminderListItem>().builder()
        // The warning, when present, is always the first item, before any header.
        if (!areNotificationsEnabled) {
            resultList.add(ReminderListItem.PermissionWarning)
        }
        // groupBy keeps keys in first-seen order, and the input is already sorted by category
        // ordinal, so headers appear in ordinal order and each group keeps its sorted order.
        val groups = reminders.groupBy { reminder -> reminder.category }
        for ((category, remindersGroup) in groups) {
            resultList.add(ReminderListItem.GroupHeader(category))
            resultList.addAll(
                remindersGroup.map { reminder ->
                    ReminderListItem.ReminderEntry(
                        reminder = if (areNotificationsEnabled) reminder else reminder.copy(isEnabled = false)
                    )
                }
            )
        }
        resultList.build()
    }
        .flowOn(Dispatchers.IO)
        .stateIn(scopeHolder.scope, SharingStarted.Eagerly, persistentListOf())

    /**
     * Counts entries in the built list, so it reflects grouped items rather than the raw database
     * list; it is false until the first count arrives.
     */
    val hasFewReminders = FewRemindersFlow(reminderItems)
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = scopeHolder.scope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * For each of the four reminder types, the first matching reminder is reported as "on" or
     * "off", and the value is null when no reminder of that type exists. The notification flag is
     * the current value at the time of the call.
     */
    private fun trackRemindersCountInList(reminders: List<Reminder>) {
        val personalReminders = reminders.filter { reminder -> reminder.category == ReminderCategory.Personal }
        analyticsTracker.setUserProperties(
            "reminders_personal_count" to personalReminders.size,
            "reminders_personal_active_count" to personalReminders.count { reminder -> reminder.isEnabled },
            "reminders_start_workout" to reminders
                .firstOrNull { reminder -> reminder.type == ReminderType.StartWorkout }
                ?.let { reminder -> if (reminder.isEnabled) "on" else "off" },
            "reminders_daily_today_progress" to reminders
                .firstOrNull { reminder -> reminder.type == ReminderType.DailySteps }
                ?.let { reminder -> if (reminder.isEnabled) "on" else "off" },
            "reminders_goal_achieved" to reminders
                .firstOrNull { reminder -> reminder.type == ReminderType.GoalAchieved }
                ?.let { reminder -> if (reminder.isEnabled) "on" else "off" },
            "reminders_daily_yesterday_report" to reminders
                .firstOrNull { reminder -> reminder.type == ReminderType.YesterdayReport }
                ?.let { reminder -> if (reminder.isEnabled) "on" else "off" },
            "notifications_enabled" to notificationsEnabled.value
        )
    }

    /**
     * Sorts every emitted list with the category comparator before passing it on.
     */
    private class SortedRemindersFlow(private val upstream: Flow<List<Reminder>>) :
        Flow<List<Reminder>> {

        override suspend fun collect(collector: FlowCollector<List<Reminder>>) {
            upstream
                .map { it.sortedWith(ReminderGroupComparator()) }
                .collect(collector)
        }
    }

    // Emits true while there are fewer personal reminders than the limit.
    private class FewRemindersFlow(private val upstream: StateFlow<ImmutableList<ReminderListItem>>) :
        Flow<Boolean> {
        /**
         * For example, 9 personal entries gives true, while 10 or more gives false.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.map { reminders ->
                reminders.count { listItem ->
                    listItem is ReminderListItem.ReminderEntry &&
                            listItem.reminder.category == ReminderCategory.Personal
                } < MIN_PERSONAL_REMINDERS_TO_ADD_BUTTON_SHOW
            }.collect(collector)
        }
    }

    /**
     * Orders only by category ordinal, so two reminders in the same category compare equal, and
     * the stable sortedWith keeps their original order.
     */
    private class ReminderGroupComparator : Comparator<Reminder> {
        override fun compare(o1: Reminder, o2: Reminder): Int {
            val groupCompared = o1.category.ordinal.compareTo(o2.category.ordinal)
            return groupCompared
        }
    }

    companion object {
        private const val MIN_PERSONAL_REMINDERS_TO_ADD_BUTTON_SHOW = 10
    }
}
