/*
 * Finds the first exercise whose cumulative duration passes half the workout's duration and emits
 * its index and overshoot.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

class ExerciseProgressCollector(
    private val downstream: FlowCollector<Pair<Int, Seconds>?>
) : FlowCollector<WorkoutWithExercises?> {

    override suspend fun emit(value: WorkoutWithExercises?) {
        if (value == null) {
            downstream.emit(null)
        } else {

            val halfDuration = value.duration / 2

            var index = 0
            var summaryTime = Seconds(0)   // It's summary of exercises duration

            value.exercises.forEach {
                val itemTime = it.duration

                summaryTime = summaryTime.plus(itemTime)

                // The test is strict: for duration 100 and exercises 30, 20, 40, the total 50 only
                // ties the half, so index 2 is emitted with rest 90 − 50 = 40.
                if (summaryTime > halfDuration) {
                    val rest = summaryTime.minus(halfDuration)
                    downstream.emit(Pair(index, rest))

                    // Exits emit so the default pair is skipped; that pair is reached only when no
                    // total passes the half.
                    return@emit
                }

                index++
            }

            // emits default state
            downstream.emit(Pair(-1, Seconds(0)))
        }
    }
}
