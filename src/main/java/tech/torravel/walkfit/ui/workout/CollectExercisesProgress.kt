/*
 * Feeds workout updates to ExercisesProgressCollector. When limited is set, only the first
 * emission is drawn and collection then ends; otherwise it lasts as long as the flow does.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal suspend fun collectExercisesProgress(
    flow: Flow<WorkoutWithExercises>,
    limited: Boolean,
    fragment: WorkoutTrackerFragment,
) {
    (if (limited) flow.take(1) else flow).collect(ExercisesProgressCollector(fragment))
}
