/*
 * Feeds exercise-progress pairs to SectionProgressCollector. When limited is set, only the first
 * pair is drawn before collection ends; otherwise every pair is handled until the flow finishes.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal suspend fun collectSectionProgress(
    flow: Flow<Pair<WorkoutExercise, Number>>,
    limited: Boolean,
    fragment: WorkoutTrackerFragment,
) {
    (if (limited) flow.take(1) else flow).collect(SectionProgressCollector(fragment))
}
