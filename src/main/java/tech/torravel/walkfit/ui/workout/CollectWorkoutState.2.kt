/*
 * Passes workout states to WorkoutStateCollector. When limited is set, only the first state is
 * shown and collection then stops.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutState

internal suspend fun collectWorkoutState(
    flow: Flow<WorkoutState>,
    limited: Boolean,
    fragment: WorkoutTrackerFragment,
) {
    (if (limited) flow.take(1) else flow).collect(WorkoutStateCollector(fragment))
}
