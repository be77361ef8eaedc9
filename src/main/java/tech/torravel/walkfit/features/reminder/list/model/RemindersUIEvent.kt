/*
 * Inputs to the reminders list screen: lifecycle signals, clicks on reminder rows, toggles, add
 * and notification actions, and a data update with the reminder list and notification channel
 * state.
 */
package tech.torravel.walkfit.features.reminder.list.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.reminder.Reminder

@Stable
sealed interface RemindersUIEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : RemindersUIEvent

    @Immutable
    data object SetUp : RemindersUIEvent

    @Immutable
    data object BackClick : RemindersUIEvent

    @Immutable
    data class ReminderToggleClick(val reminder: Reminder) : RemindersUIEvent

    @Immutable
    data class EditReminderClick(val reminder: Reminder) : RemindersUIEvent

    @Immutable
    data object EnabledNotificationClick : RemindersUIEvent

    @Immutable
    data object AddReminderClick : RemindersUIEvent

    @Immutable
    data object UpdateNotificationsEnable : RemindersUIEvent

    /**
     * Delivers the full reminder list together with whether the reminder channel is enabled, so
     * both arrive in one event.
     */
    @Immutable
    data class DataUpdated(
        val reminders: List<Reminder>,
        val isChannelEnabled: Boolean
    ) : RemindersUIEvent
}
