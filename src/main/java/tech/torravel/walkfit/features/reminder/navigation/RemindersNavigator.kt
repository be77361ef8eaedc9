/*
 * Declares the navigation actions the reminder screens may request, from dialogs to editing and
 * time picking, plus going back and the controller that performs them.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.compose.runtime.Stable
import androidx.navigation.NavController
import java.time.LocalTime
import tech.torravel.walkfit.models.reminder.Reminder

@Stable
interface RemindersNavigator {
    fun navigateToDeleteReminderDialog()
    fun navigateToUnsaveChangesDialog()
    fun navigateToEditReminder(reminder: Reminder)
    fun navigateToReminderTimePicker(time: LocalTime?)
    fun navigateToCreateReminder()
    fun navigateBack()
    val navController: NavController
}
