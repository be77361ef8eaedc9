/*
 * Turns the active exercise and its remaining time into the fraction of that exercise already
 * completed. Null is passed downstream for missing values and for exercises not measured by time.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

class WorkoutControllerMapOrNull4Collector(
    private val collector: FlowCollector<Pair<WorkoutExercise, Float>?>,
    private val controller: WorkoutController
) : FlowCollector<Pair<WorkoutExercise, Duration>?> {

    override suspend fun emit(value: Pair<WorkoutExercise, Duration>?) {
        collector.emit(
            value?.let { (exercise, time) ->
                val totalExerciseTimeDuration = (exercise.value as? WorkoutExercise.Value.Time)?.time
                    ?: return@let null
                val totalExerciseTime = totalExerciseTimeDuration.inWholeMilliseconds
                val activeTimer = controller.timer.value
                val remainingExerciseTime =
                    when {
                        // While the controller's timer runs for this same exercise, remaining time
                        // comes from the live timer instead of the emitted duration.
                        activeTimer != null && activeTimer.first == exercise &&
                                activeTimer.second > Duration.ZERO -> activeTimer.second
                        else -> time
                    }.inWholeMilliseconds
                // Elapsed time is total minus remaining; for example, a 60000 ms exercise with
                // 15000 ms left gives 45000 ms.
                val exerciseTime = totalExerciseTime - remainingExerciseTime

                // Dividing as Float keeps the fraction, so 45000 / 60000 gives 0.75; with a zero
                // total the result is not a finite number.
                exercise to exerciseTime.toFloat() / totalExerciseTime
            })
    }
}
