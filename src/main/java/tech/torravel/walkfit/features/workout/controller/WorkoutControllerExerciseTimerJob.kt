/*
 * Restarts the countdown for the current exercise while holding the controller's start lock.
 * Running timers are cancelled, then the active exercise and its remaining time are computed and
 * published. A new timer starts when time remains.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ExerciseTimerJob(private val controller: WorkoutController) {

    suspend fun run() = controller.startMutex.withLock {
        controller.cancelTimers()
        val periodsManager = controller.periodsManager
        val nextExercise = periodsManager.computeTimeLeft(
            periods = periodsManager.payloadManager.payloadState.value.exercisePeriods,
            calculator = TimeLeftCalculator(isPrepareExercise = false)
        )
        nextExercise?.let { next ->
            controller.periodsManager.activeTimeLeft.value = next
            val (exercise, timeLeft) = next

            // A zero remainder is still published but triggers no audio cue and no timer.
            if (timeLeft != Duration.ZERO) {
                controller.audioGuider.onExerciseStarted(exercise.position)
                controller.audioGuider.onTick(timeLeft)
                // CountDownTimer needs a Looper on the thread that creates it, hence the switch to
                // Main.
                withContext(Dispatchers.Main) {
                    controller.introTimer = WorkoutControllerExerciseTimer(
                        controller,
                        exercise,
                        timeLeft.inWholeMilliseconds
                    ).apply { start() }
                }
            }
        }
    }
}
