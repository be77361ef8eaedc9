/*
 * Suspends while collecting the flow and sends every value into a PlayerVisibilityCollector for
 * the fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Boolean>.collectPlayerVisibility(
    fragment: WorkoutTrackerFragment,
) {
    collect(PlayerVisibilityCollector(fragment))
}
