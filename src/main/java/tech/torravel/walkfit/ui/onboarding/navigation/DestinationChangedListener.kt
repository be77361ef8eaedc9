/*
 * Keeps the controller's current index in step with navigation. On each destination change it
 * looks up the new route among the flow's screens and writes that index into currentIndexState.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class DestinationChangedListener(
    private val controller: OnBoardingNavigationControllerImpl
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // -1 when the destination has no route or no matching screen
        controller.currentIndexState.intValue =
            destination.route?.let { controller.findScreenIndex(id = it) } ?: -1
    }
}
