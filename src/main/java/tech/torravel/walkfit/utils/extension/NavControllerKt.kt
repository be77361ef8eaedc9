package tech.torravel.walkfit.utils.extension

import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import tech.torravel.walkfit.core_android.extensions.waitWhile

/**
 * Suspends while the controller's current destination is a dialog or bottom sheet, so a screen
 * opened from startup is not pushed over (or under) a dialog that is still showing.
 */
suspend fun waitWhileDialogDisplayed(navController: NavController) {
    navController.waitWhile { it.currentDestination is FloatingWindow }
}
