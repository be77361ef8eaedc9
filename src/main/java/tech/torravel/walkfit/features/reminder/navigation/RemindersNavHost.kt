/*
 * Builds the reminders navigation graph, which starts at the list screen. The list, create and
 * edit screens are sliding destinations; the time picker and the two dialogs are bottom sheets.
 * All of them are added through RemindersDestinationsProvider. Only the time picker reads its
 * argument here; the edit screen's reminderId is only declared.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.walkfit.features.reminder.create.CreateReminderScreen
import tech.torravel.walkfit.features.reminder.dialogs.DeleteReminderScreen
import tech.torravel.walkfit.features.reminder.dialogs.TimePickerScreen
import tech.torravel.walkfit.features.reminder.dialogs.UnSafeChangesScreen
import tech.torravel.walkfit.features.reminder.edit.EditReminderScreen
import tech.torravel.walkfit.features.reminder.list.RemindersListScreen

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RemindersNavHost(
    navController: NavHostController,
    modifier: Modifier
) {
    // With testTagsAsResourceId set, test tags inside the host are exposed as resource ids, so UI
    // automation can find them.
    NavHost(
        navController = navController,
        startDestination = RemindersDestinationsProvider.listRoute,
        modifier = modifier.semantics { testTagsAsResourceId = true }
    ) {
        // Bringing the provider into scope makes these calls take a RemindersDestination and go
        // through its wrappers, not the library builders.
        with(RemindersDestinationsProvider) {
            composable(RemindersDestination.RemindersList) {
                RemindersListScreen()
            }
            composable(RemindersDestination.CreateReminder) {
                CreateReminderScreen()
            }
            // Navigating to this route needs a Long reminderId, typed as declared in navArguments.
            composable(RemindersDestination.EditReminder, RemindersDestination.EditReminder.navArguments) {
                EditReminderScreen()
            }

            bottomSheet(RemindersDestination.ReminderTimePicker, RemindersDestination.ReminderTimePicker.navArguments) {
                // A missing argument throws IllegalArgumentException with this message.
                // LocalTime.parse needs ISO text, so "07:30" becomes 07:30, while a malformed
                // string throws DateTimeParseException.
                val time: String = requireNotNull(it.arguments?.getString("selectedTime")) { "Time for ReminderTimePicker should not be null" }
                TimePickerScreen(rememberImmutableHolder(LocalTime.parse(time)))
            }

            bottomSheet(RemindersDestination.UnSaveChangesDialog) {
                UnSafeChangesScreen()
            }

            bottomSheet(RemindersDestination.DeleteReminderDialog) {
                DeleteReminderScreen()
            }
        }
    }
}
