/*
 * Collects a duration flow into a DurationCollector, which shows each value on the fragment's
 * binding.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

/**
 * Suspends until the flow completes.
 */
suspend fun Flow<Duration>.collectDurations(
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment,
) = collect(
    DurationCollector(
        controller = controller,
        fragment = fragment,
    ),
)
