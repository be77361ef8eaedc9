/*
 * Renders one ReminderItem with fixed sample data so the row can be viewed on its own. It builds a
 * single enabled, Monday-only personal reminder, wraps it in RemindersListItem.ReminderData and
 * passes callbacks that do nothing.
 */
package tech.torravel.walkfit.features.reminder.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalTime
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderType

/**
 * Holds no state, so each composition builds a new Reminder. The time comes from LocalTime.now(),
 * so the row shows whatever the clock reads when that composition runs.
 */
@Composable
internal fun ReminderItemLambda() {
    // Because onItemToggled and onItemClicked are empty, tapping or toggling the row has no
    // effect.
    ReminderItem(
        itemData = RemindersListItem.ReminderData(
            reminder = Reminder(
                id = 1L,
                title = ReminderText.TextMessage("Start Workout"),
                message = ReminderText.TextMessage("Notify me if I haven’t completed any workouts in a cetrain day"),
                time = LocalTime.now(),
                days = setOf(DayOfWeek.MONDAY),
                isEnabled = true,
                category = ReminderCategory.Personal,
                scheduleType = ReminderScheduleType.DayTime,
                type = ReminderType.Personal,
                conditions = null
            )
        ),
        isEnabled = true,
        onItemToggled = {},
        onItemClicked = {},
        modifier = Modifier.padding(16.dp)
    )
}
