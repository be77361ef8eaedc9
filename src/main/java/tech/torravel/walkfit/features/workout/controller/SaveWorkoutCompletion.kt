/*
 * Starts saving the completion at most once: it returns with no active id, with an id already
 * completed, or while a save job still runs.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.workout.audio.PhraseId

internal suspend fun WorkoutController.saveWorkoutCompletion(scope: CoroutineScope) {
    val actualWorkoutId = activityIdFlow.value ?: return
    if (this.completedActivityId.first() != null) return
    if (saveCompletionJob?.isActive == true) return

    // The phrase plays before the start info is checked, so it can play even when no save follows.
    audioGuider.exercisePhrases[PhraseId.WORKOUT_COMPLETED]?.let { audioGuider.playPhrase(it.phrase) }

    val startWorkoutInfo = startInfoState.value ?: return
    // The stored job lets later calls see a save still in progress.
    saveCompletionJob = scope.launch {
        launchCompletionJobs(this, actualWorkoutId, startWorkoutInfo)
    }
}
