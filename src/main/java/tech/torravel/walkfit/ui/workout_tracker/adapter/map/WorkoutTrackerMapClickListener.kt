/*
 * Routes map-screen clicks to the workout view model and the fragment by index. Index 0 switches
 * to the full-screen map, and 1 returns to the default mode and then recenters on the current
 * routes. Any other index only recenters.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map

import android.view.View
import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewMode

/**
 * Shared click listener of the map fragment; [index] selects the action.
 */
class WorkoutTrackerMapClickListener(
    val fragment: WorkoutTrackerMapFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val viewModel = fragment.workoutViewModel
                viewModel.setMode(WorkoutViewMode.FullScreenMap)
            }
            1 -> {
                val viewModel = fragment.workoutViewModel
                viewModel.setMode(WorkoutViewMode.Default)
                fragment.moveToCurrentRoutes()
            }
            else -> {
                fragment.moveToCurrentRoutes()
            }
        }
    }
}
