/*
 * Opens the free walk screen with the goal type and goal value currently held by the pedometer
 * service's free walk controller.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController

suspend fun NavController.freeWalkNavAction(
    pedometerFlow2: BottomNavigationFragment
): Boolean {
    // Suspends until the service flow emits; missing controllers, no such controller or null
    // params all yield false.
    return pedometerFlow2.nonNullPedometerService
        .first()
        .controllers
        ?.filterIsInstance<FreeWalkController>()
        ?.firstOrNull()
        ?.paramsFlow
        ?.value
        ?.let { params ->
            navigateIfExists(
                R.id.action_to_free_walk,
                bundleOf(
                    "key_type" to params.goalType,
                    "key_goal" to params.goalValue,
                ),
            )
            // True whenever params exist, whatever navigateIfExists does.
            true
        } ?: false
}
