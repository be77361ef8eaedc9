/*
 * Starts the countdown for the current exercise while holding exerciseMutex, so two starts cannot
 * overlap. It seeds exerciseTimeLeft, plays the exercise audio, then updates exerciseTimeLeft on
 * every timer tick and moves to the next exercise when the timer finishes.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import android.os.CountDownTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.data.units.time.Millis

/**
 * Start exercise timer for the time left of the current exercise.
 * Timer will be finished with [moveToNextExercise] function.
 *
 * @param resetPeriods whether a new exercise period is started before the time left is computed.
 */
internal suspend fun WorkoutController.startExerciseTimer(resetPeriods: Boolean) = exerciseMutex.withLock {
    // Earlier timers are cancelled first, so only one countdown writes exerciseTimeLeft.
    cancelCountDownTimers()

    // The new period takes the current exercise speed info before the time left is computed from
    // it.
    if (resetPeriods) {
        workoutPeriodsManager.startNewExercisePeriod(
            exerciseSpeedInfo = workoutPayloadManager.sharedPayloadData.value.exerciseSpeedInfo,
        )
    }

    val pair = workoutPeriodsManager.computeExerciseTimeLeft() ?: return@withLock

    val exercise = pair.first
    val timeLeft = pair.second.value

    // Nothing to count down when no exercise time is left
    if (timeLeft == 0L) return@withLock

    // Put initial time left here before the timer ticks
    workoutPeriodsManager.exerciseTimeLeft.value = exercise to Millis(timeLeft)

    // Initial play
    audioGuider.playExercisePhrases()
    audioGuider.onTick(timeLeft)

    // Timer is started on the main thread
    withContext(Dispatchers.Main) {
        // CountDownTimer is built on the main thread so that its callbacks run there. A 1 ms
        // interval makes it tick as often as possible.
        introTimer = object : CountDownTimer(timeLeft, 1) {
            override fun onFinish() {
                // Finishing the countdown hands control to moveToNextExercise.
                moveToNextExercise()
            }

            override fun onTick(millisUntilFinished: Long) {
                workoutPeriodsManager.exerciseTimeLeft.value = exercise to Millis(millisUntilFinished)
            }
        }
        introTimer!!.start()
    }
}
