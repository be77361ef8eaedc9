package tech.torravel.walkfit.data.main.db

import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderType

/**
 * Update of a reminder's texts.
 *
 * @property type - type of reminder
 * @property title - new title for notification
 * @property message - new message for notification
 */
data class ReminderUpdate(
    val type: ReminderType,
    val title: ReminderText.TextResource?,
    val message: ReminderText.TextResource,
)
