/*
 * Answers fragment queries by index. Index 0 returns the parent fragment, 1 returns true when the
 * view mode is not the full-screen map, and any other index returns true only in full-screen map
 * mode.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map

import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewMode

/**
 * Shared lambda of the map fragment; [index] selects the returned value.
 */
class WorkoutTrackerMapLambda(
    val fragment: WorkoutTrackerMapFragment,
    val index: Int,
) : () -> Any {
    override operator fun invoke(): Any = when (index) {
        0 -> fragment.requireParentFragment()
        1 -> {
            val viewMode = fragment.workoutViewModel.mode
            viewMode.value != WorkoutViewMode.FullScreenMap
        }
        else -> {
            val viewMode = fragment.workoutViewModel.mode
            viewMode.value == WorkoutViewMode.FullScreenMap
        }
    }
}
