/*
 * Handles the base map fragment's location prompts by index. Index 0 opens the system
 * location-source settings screen. Any other index requests location permission through the
 * fragment's permissions manager, with a BranchingLambda bound to the fragment as the callback.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import android.content.Intent
import android.provider.Settings
import android.view.View
import tech.torravel.walkfit.startup.BranchingLambda
import tech.torravel.walkfit.utils.extension.requestLocationPermission

/**
 * Shared click listener of the base map fragment; [index] selects the action.
 */
class BaseWorkoutTrackerMapClickListener(
    val fragment: BaseWorkoutTrackerMapFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // Fragment.startActivity throws if the fragment is not attached to a host.
            0 -> fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> {
                fragment.requestLocationPermission(
                    fragment.permissionsManager,
                    BranchingLambda(10, fragment),
                )
            }
        }
    }
}
