package tech.torravel.walkfit.features.reminder.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Each object is one screen or dialog of the reminders flow. Renaming an object changes its route,
 * so the navigation calls that use it must change too.
 */
abstract class RemindersDestination {
    // The route of a destination is its class name
    val routeName: String = javaClass.simpleName

    object RemindersList : RemindersDestination()

    object CreateReminder : RemindersDestination()

    object EditReminder : RemindersDestination() {
        // The id travels as a Long, which EditReminderViewModel reads back as a Number.
        val navArguments: List<NamedNavArgument> = listOf(navArgument("reminderId", fun NavArgumentBuilder.() {
            type = NavType.LongType
        }))
    }

    object ReminderTimePicker : RemindersDestination() {
        /**
         * "selectedTime" must match the key RemindersNavHost reads. The value travels as a string
         * and is parsed there into a LocalTime.
         */
        val navArguments: List<NamedNavArgument> = listOf(navArgument("selectedTime", fun NavArgumentBuilder.() {
            type = NavType.StringType
        }))
    }

    object UnSaveChangesDialog : RemindersDestination()

    object DeleteReminderDialog : RemindersDestination()
}
