/*
 * Under stopMutex, works out how much intro time the current exercise has left from the payload's
 * intro periods and publishes it to introTimeLeft. With no intro left, it marks the intro finished
 * when the time reached zero and starts the exercise timer. Otherwise it shows the full duration
 * of a timed exercise, notifies the audio guider, and runs a main-thread countdown. Each tick
 * updates the intro time, and when it finishes a new exercise period starts.
 */
package tech.torravel.walkfit.features.workout.controller

import android.os.CountDownTimer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsGoalItemMapper

/**
 * Counts down the intro of the current exercise, or starts the exercise timer when no intro time is left.
 */
internal suspend fun WorkoutController.introTimerCoroutine() = stopMutex.withLock {
    // Any earlier timer is cancelled before exerciseTimer may be replaced below.
    cancelTimers()
    val exercisesIntro = periodsManager.computeTimeLeft(
        periodsManager.payloadManager.payloadFlow.value.exerciseIntroPeriods,
        StatisticsGoalItemMapper(2),
    )
    periodsManager.introTimeLeft.value = exercisesIntro

    // Null means there is no intro to run; zero means it has run out.
    if (exercisesIntro == null || exercisesIntro.second == Duration.ZERO) {
        // Only the zero case records the intro finish time; null goes straight to the exercise
        // timer.
        if (exercisesIntro?.second == Duration.ZERO) {
            periodsManager.finishIntro(timeStamp = System.currentTimeMillis())
        }
        startExerciseTimer()
    } else {
        // For a timed exercise, the active time shows its full length during the intro.
        val (exercise, time) = exercisesIntro
        (exercise.value as? WorkoutExercise.Value.Time)?.let { value ->
            periodsManager.activeTimeLeft.value = exercise to value.time
        }
        audioGuider.onIntroStarted(exercise.position)

        // CountDownTimer delivers its callbacks through a Handler on the thread that built it, so
        // it is created on Main.
        withContext(Dispatchers.Main) {
            // Ticking every 10 ms gives about 300 updates for a 3 s intro.
            exerciseTimer = object : CountDownTimer(
                time.inWholeMilliseconds,
                10L,
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    periodsManager.introTimeLeft.value = exercise to millisUntilFinished.milliseconds
                }

                override fun onFinish() {
                    val state = workoutState
                    // Other workout states end the countdown without starting the exercise period.
                    if (state == WorkoutState.RUNNING || state == WorkoutState.PAUSED) {
                        // onFinish is not a suspend callback, so the suspend period start is
                        // launched on the controller's scope.
                        this@introTimerCoroutine.launch {
                            periodsManager.startNewExercisePeriod(
                                exercise.position,
                                System.currentTimeMillis(),
                            )
                        }
                    }
                }
            }.start()
        }
    }
}
