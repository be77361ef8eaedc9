/*
 * Supplies reminders navigation to composables. Reading LocalRemindersNavigator when no value has
 * been provided throws, and rememberRemindersNavigator pairs the given controller with the
 * enclosing fragment's controller.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import tech.torravel.fitapps_compose_core.utils.currentNavController

val LocalRemindersNavigator = compositionLocalOf<RemindersNavigator> {
    throw IllegalStateException("Remember a new navigator at the top level of the screen")
}

@Composable
fun rememberRemindersNavigator(
    navController: NavHostController,
): RemindersNavigator {
    val fragmentNavController = currentNavController()
    // With no keys, remember keeps the first instance even if a different navController is passed
    // later.
    return remember {
        RemindersNavigatorImpl(navController, fragmentNavController)
    }
}
