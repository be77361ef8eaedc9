/*
 * Suspends while collecting the flow and sends every value into a WorkoutViewModeCollector for the
 * fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<WorkoutViewMode>.collectWorkoutViewModes(
    fragment: WorkoutTrackerFragment,
) {
    collect(WorkoutViewModeCollector(fragment))
}
