/*
 * Runs session saving and completion tracking at the same time in the given scope, waits for both,
 * and only then marks the workout id completed.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun WorkoutController.launchCompletionJobs(
    scope: CoroutineScope,
    actualWorkoutId: String,
    startWorkoutInfo: WorkoutController.StartWorkoutInfo,
) = joinAll(
    scope.launch {
        completeWorkoutSession(actualWorkoutId, startWorkoutInfo)
    },
    scope.launch {
        trackCompletion()
    }
).also {
    completedActivityIdState.value = actualWorkoutId
}
