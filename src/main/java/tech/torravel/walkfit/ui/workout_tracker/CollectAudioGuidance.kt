/*
 * Suspends while collecting the flow and sends every value into an AudioGuidanceCollector for the
 * fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Boolean>.collectAudioGuidance(
    fragment: WorkoutTrackerFragment,
) {
    collect(AudioGuidanceCollector(fragment))
}
