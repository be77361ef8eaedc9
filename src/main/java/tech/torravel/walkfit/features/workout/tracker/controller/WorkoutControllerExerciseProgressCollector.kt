/*
 * Turns each exercise and time-left pair into an exercise and progress pair and forwards it to the
 * wrapped collector. Null input stays null and non-timed exercises become null. Progress is the
 * share of the estimated time already spent.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutControllerExerciseProgressCollector(
    private val collector: FlowCollector<Pair<WorkoutExercise, Float>?>,
    private val controller: WorkoutController,
) : FlowCollector<Pair<WorkoutExercise, Millis>?> {

    override suspend fun emit(value: Pair<WorkoutExercise, Millis>?) {
        val mapped = value?.let { pair ->
            val exercise = pair.first
            val initialTimeLeft = pair.second

            // Only timed exercises have a progress, others are mapped to null
            val time = exercise.value as? WorkoutExercise.Value.Time ?: return@let null

            val exerciseTimeEstimation = time.timeEstimate
            val duration = initialTimeLeft.value

            val initialTimeLeftValue = exerciseTimeEstimation * 1000L
            // When the controller's current time left is for this same exercise and above zero,
            // the exercise's remainingTime scaled by 1000 is used; otherwise the upstream millis
            // are used.
            val controllerTimeLeft = controller.exerciseTimeLeft.value?.let {
                if (it.first == exercise && it.second > 0) {
                    exercise.remainingTime * 1000L
                } else {
                    duration
                }
            } ?: duration

            // For example, an estimate of 60 gives 60000, and with 15000 left the progress is
            // 45000 / 60000 = 0.75.
            val progress = (initialTimeLeftValue - controllerTimeLeft).toFloat() / initialTimeLeftValue
            Pair(exercise, progress)
        }
        collector.emit(mapped)
    }
}
