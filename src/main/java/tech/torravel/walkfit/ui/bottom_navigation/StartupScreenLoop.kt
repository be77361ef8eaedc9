package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange

// Stops at the first action that can be shown and whose navigation succeeds.
suspend fun NavController.runStartupActions(startupActions: List<StartupAction>) {
    // Nothing is checked until awaitDestinationChange returns.
    awaitDestinationChange()
    // List order is priority. Actions that fail either check fall through to the next one.
    startupActions.forEach { startupAction ->
        if (startupAction.canBeShown() && startupAction.navAction(this)) {
            return
        }
    }
}
