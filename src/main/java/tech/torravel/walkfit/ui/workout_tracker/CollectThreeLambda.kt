/*
 * Sets up the tracker from the flow's first workout, so the running state and the screen-load
 * tracking in CollectThreeCollector happen at most once per call.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class CollectThreeLambda(
    private val flow: Flow<WorkoutWithExercises>,
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController,
) {
    public suspend operator fun invoke() {
        // Only the first workout emitted is handled
        val firstWorkoutFlow: Flow<WorkoutWithExercises> = flow.take(1)
        // take(1) cancels the upstream after one item. This call therefore returns after one
        // workout, or when the flow completes empty.
        firstWorkoutFlow.collect(CollectThreeCollector(fragment, controller))
    }
}
