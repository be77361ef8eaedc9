/*
 * Pairs an activity id with a flag that is true only when the activity is both started and
 * enabled.
 */
package tech.torravel.walkfit.ui.workout_tracker

import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class ActivityEnabledCombiner {
    suspend operator fun invoke(
        state: WorkoutState,
        activityId: String,
        activityStarted: Boolean,
        activityEnabled: Boolean
    ): Pair<String, Boolean> {
        // For example, a started but disabled activity yields (id, false).
        return activityId to (activityStarted && activityEnabled)
    }
}
