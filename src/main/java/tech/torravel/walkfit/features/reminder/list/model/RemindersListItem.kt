/*
 * Models the rows of the reminders list as one sealed type: a notification-disabled banner, a
 * single reminder, or a category header, each deriving its title from its own content.
 */
package tech.torravel.walkfit.features.reminder.list.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory

@Stable
sealed class RemindersListItem {
    abstract val title: String

    @Stable
    object NotificationDisabled : RemindersListItem() {
        override val title: String = NotificationDisabled::class.java.simpleName
    }

    @Immutable
    data class ReminderData(val reminder: Reminder) : RemindersListItem() {
        /**
         * Uses the reminder id as text, not a display name.
         */
        override val title: String = reminder.id.toString()
    }

    @Immutable
    data class CategoryTitle(val category: ReminderCategory) : RemindersListItem() {
        override val title: String = category.name
    }

    companion object {

    }
}
