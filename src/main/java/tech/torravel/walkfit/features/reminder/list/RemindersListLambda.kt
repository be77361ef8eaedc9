/*
 * Renders RemindersListScreenContent with a fixed RemindersUIState so the whole list screen can be
 * viewed without real data. The state holds four items in this order: a NotificationDisabled row,
 * a Personal category title, and two personal reminders. onAction ignores every action, so nothing
 * on the screen changes state.
 */
package tech.torravel.walkfit.features.reminder.list

import androidx.compose.runtime.Composable
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIState
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderType

/**
 * The first reminder is enabled at 10:59 on four weekdays; the array lists Thursday before
 * Wednesday, and toSet keeps that insertion order. The second is disabled and set for every day,
 * because enumValues returns all seven DayOfWeek constants. Its time comes from LocalTime.now() at
 * each composition.
 */
@Composable
internal fun RemindersListLambda() {
    // Both isReminderChannelEnabled and isAddReminderEnabled are true, yet the items still include
    // NotificationDisabled, so this sample sets the flag and that row independently.
    RemindersListScreenContent(
        uiState = RemindersUIState(
            isReminderChannelEnabled = true,
            isAddReminderEnabled = true,
            items = persistentListOf(
                RemindersListItem.NotificationDisabled,
                RemindersListItem.CategoryTitle(category = ReminderCategory.Personal),
                RemindersListItem.ReminderData(
                    reminder = Reminder(
                        id = 1L,
                        title = ReminderText.TextMessage("Start Workout"),
                        message = ReminderText.TextMessage("Notify me if I haven’t completed any workouts in a cetrain day"),
                        time = LocalTime.of(10, 59),
                        days = arrayOf(
                            DayOfWeek.MONDAY,
                            DayOfWeek.TUESDAY,
                            DayOfWeek.THURSDAY,
                            DayOfWeek.WEDNESDAY,
                        ).toSet(),
                        isEnabled = true,
                        category = ReminderCategory.Personal,
                        scheduleType = ReminderScheduleType.DayTime,
                        type = ReminderType.Personal,
                        conditions = null
                    )
                ),
                RemindersListItem.ReminderData(
                    reminder = Reminder(
                        id = 2L,
                        title = ReminderText.TextMessage("Start Workout"),
                        message = ReminderText.TextMessage("Notify me if I haven’t completed any workouts in a cetrain day"),
                        time = LocalTime.now(),
                        days = enumValues<DayOfWeek>().toSet(),
                        isEnabled = false,
                        category = ReminderCategory.Personal,
                        scheduleType = ReminderScheduleType.DayTime,
                        type = ReminderType.Personal,
                        conditions = null
                    )
                )
            )
        ),
        onAction = {}
    )
}
