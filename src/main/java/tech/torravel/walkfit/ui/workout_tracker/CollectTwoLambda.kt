/*
 * Collects the exercise-progress flow with a CollectTwoCollector bound to the fragment, suspending
 * until the flow ends or the coroutine is cancelled.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class CollectTwoLambda(
    private val flow: Flow<Pair<WorkoutExercise, Number>>,
    private val fragment: WorkoutTrackerFragment,
) {
    public suspend operator fun invoke() {
        flow.collect(CollectTwoCollector(fragment))
    }
}
