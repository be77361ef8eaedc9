/*
 * Ends the intro, cancels timers and resets audio, then starts the period for the current
 * exercise.
 */
package tech.torravel.walkfit.features.workout.controller

internal suspend fun WorkoutController.skipPreviewAction() {
    periodsManager.finishIntro(System.currentTimeMillis())
    cancelTimers()
    audioGuider.resetPlayback()
    val position = workoutManager.payloadState.value.currentExercisePosition
    periodsManager.startNewExercisePeriod(position, System.currentTimeMillis())
}
