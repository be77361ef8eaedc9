/*
 * Runs the countdown shown before an exercise begins. Holding completionMutex, it cancels running
 * timers and asks workoutPeriodsManager for the intro time left. It then either starts the
 * exercise timer at once, or runs a CountDownTimer that publishes each tick to introTimeLeft and
 * starts the exercise when it finishes.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import android.os.CountDownTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState

private suspend fun WorkoutController.runIntroTimer() = completionMutex.withLock {
    cancelCountDownTimers()
    val pair = workoutPeriodsManager.computeTimeLeft(
        periods = workoutPeriodsManager.mergedIntroPeriods,
        timeLeftComputer = ExerciseIntroTimeLeftComputer,
    )
    // No intro time left: the exercise itself starts right away
    if (pair == null || pair.second.value == 0L) {
        startExerciseTimer(isStartForced = false)
    } else {
        workoutPeriodsManager.introTimeLeft.value = pair
        val (exercise, intro) = pair
        val introDurationMillis = intro.value

        (exercise.value as? WorkoutExercise.Value.Time)?.let {
            // A timed exercise's full length is shown before it starts, e.g. 45 seconds becomes
            // Millis(45,000).
            workoutPeriodsManager.exerciseTimeLeft.value = exercise to Millis((it.seconds * 1000).toLong())
        }

        audioGuider.onIntroStarted()

        withContext(Dispatchers.Main) {
            // Created on Main so its callbacks run on the main looper; the 1 ms interval ticks as
            // often as the timer allows.
            exerciseTimer = object : CountDownTimer(
                /* millisInFuture = */ introDurationMillis,
                /* countDownInterval = */ 1,
            ) {
                override fun onFinish() {
                    val state = workoutState.value
                    // The mutex is already released here, so the forced start runs in a new
                    // coroutine, and only while the workout is running or paused.
                    if (state == WorkoutState.RUNNING || state == WorkoutState.PAUSED) {
                        launchCoroutine {
                            startExerciseTimer(isStartForced = true)
                        }
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    workoutPeriodsManager.introTimeLeft.value = exercise to Millis(millisUntilFinished)
                }
            }.start()
        }
    }
}
