/*
 * Collects the workout state flow with a CollectFiveCollector and suspends until the flow ends or
 * collection is cancelled.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class CollectFiveLambda(
    private val flow: Flow<WorkoutState>,
    private val fragment: WorkoutTrackerFragment,
) {
    public suspend operator fun invoke() {
        flow.collect(CollectFiveCollector(fragment))
    }
}
