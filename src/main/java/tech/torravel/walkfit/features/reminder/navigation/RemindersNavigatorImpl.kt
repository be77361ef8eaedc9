/*
 * Turns each reminders navigation request into a route built from a destination's routeName plus
 * positional arguments, and sends it to the inner NavHostController. Going back is the only path
 * that touches the second, fragment-level controller.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import java.time.LocalTime
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.shared.utils.RoutesFormatter

internal class RemindersNavigatorImpl(
    override val navController: NavHostController,
    private val fragmentNavController: NavController,
) : RemindersNavigator {

    override fun navigateToDeleteReminderDialog() {
        navigate(RemindersDestination.DeleteReminderDialog)
    }

    override fun navigateToUnsaveChangesDialog() {
        navigate(RemindersDestination.UnSaveChangesDialog)
    }

    override fun navigateToEditReminder(reminder: Reminder) {
        navigate(RemindersDestination.EditReminder, reminder.id)
    }

    override fun navigateToReminderTimePicker(time: LocalTime?) {
        // A null time opens the picker preset to 12:30. The value travels as LocalTime.toString(),
        // for example "12:30".
        val defaultTime = time ?: LocalTime.of(12, 30)
        navigate(RemindersDestination.ReminderTimePicker, defaultTime.toString())
    }

    override fun navigateToCreateReminder() {
        navigate(RemindersDestination.CreateReminder)
    }

    // Falls back to the hosting fragment's controller when the inner back stack is empty
    override fun navigateBack() {
        if (!navController.popBackStack()) {
            fragmentNavController.popBackStack()
        }
    }

    /**
     * Every forward move goes through here with launchSingleTop. Repeating a request while that
     * destination is already on top of the stack does not push a second copy.
     */
    private fun navigate(destination: RemindersDestination, vararg args: Any?) {
        val path = RoutesFormatter.buildRouteWithArgs(
            route = destination.routeName,
            args = arrayOf(*args),
            optionalArgs = null,
        )
        navController.navigate(path) {
            launchSingleTop = true
        }
    }
}
