package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.workout.audio.PhraseId

internal suspend fun WorkoutController.saveWorkoutCompletion(scope: CoroutineScope) {
    // Stops if there is no workout id, an activity is already completed, or a save is still
    // running.
    val actualWorkoutId = actualWorkoutIdFlow.value ?: return
    if (this.completedActivityFlow.first() != null) return
    if (saveJob?.isActive == true) return

    // The phrase plays before the start-info check, even if that check then returns.
    audioGuider.introPhrases[PhraseId.WORKOUT_COMPLETED]?.let { audioGuider.playPhraseAction(it.phrase) }

    val startWorkoutInfo = startInfoState.value ?: return
    saveJob = scope.launch {
        launchCompletionJobs(this, actualWorkoutId, startWorkoutInfo)
    }
}
