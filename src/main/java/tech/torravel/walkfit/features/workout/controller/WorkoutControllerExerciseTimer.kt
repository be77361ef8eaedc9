/*
 * Counts down one exercise's time, writing that exercise paired with its remaining time into the
 * periods manager's active value on each tick.
 */
package tech.torravel.walkfit.features.workout.controller

import android.os.CountDownTimer
import kotlin.time.Duration.Companion.milliseconds
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

// region Timer job
// Ticks every 10 ms
class WorkoutControllerExerciseTimer(
    private val controller: WorkoutController,
    private val exercise: WorkoutExercise,
    time: Long
) : CountDownTimer(time, 10L) {

    override fun onTick(millisUntilFinished: Long) {
        controller.periodsManager
            .activeTimeLeft.value = exercise to millisUntilFinished.milliseconds
    }

    /**
     * Reaching zero hands control back to the controller to advance to the following exercise.
     */
    override fun onFinish() {
        controller.startNextExercise()
    }
}
// endregion
