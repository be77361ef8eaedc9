/*
 * Opens the steps-goal screen for each emitted goal, once the coroutine is still active and a
 * destination change has been awaited.
 */
package tech.torravel.walkfit.ui.main

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

class StepsGoalCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        currentCoroutineContext().ensureActive()

        // Waits on the controller for navHostId; the same host is then looked up again below for
        // the navigation.
        activity.findNavController(activity.navHostId).awaitDestinationChange()

        val navController = activity.findNavController(activity.navHostId)
        // The goal travels as the Int under "steps_goal", e.g. 8000 gives a bundle with steps_goal
        // = 8000.
        navController.navigateIfExists(
            destinationId = R.id.setStepsGoalFragment,
            args = bundleOf("steps_goal" to value)
        )
    }
}
