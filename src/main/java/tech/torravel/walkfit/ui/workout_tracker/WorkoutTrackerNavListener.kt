/*
 * Starts the fragment's active-time tracker when navigation reaches pfWalkFragment and stops it
 * for any other destination. Nothing happens while the tracker is null.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import tech.torravel.walkfit.R

class WorkoutTrackerNavListener(private val fragment: WorkoutTrackerFragment) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.pfWalkFragment -> {
                fragment.activeTimeTracker?.startTracking()
            }

            else -> {
                // Stop is called on every non-walk change, even if tracking already stopped.
                fragment.activeTimeTracker?.stopTracking()
            }
        }
    }
}
