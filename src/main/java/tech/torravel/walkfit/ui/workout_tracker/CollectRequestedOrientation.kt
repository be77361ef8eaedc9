/*
 * Suspends while collecting the flow and sends every value into a RequestedOrientationCollector
 * for the fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectRequestedOrientation(fragment: WorkoutTrackerFragment) {
    collect(RequestedOrientationCollector(fragment))
}
