/*
 * Computes a Duration for an exercise from the tracker's active periods at an optional timestamp,
 * passing the tracker the exercise's own time when the exercise is time-based.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.shared.tracker.ReadOnlyPeriodsTracker

internal class TimeLeftCalculator(
    private val fallbackToExercise: Boolean,
) : Function3<ReadOnlyPeriodsTracker, WorkoutExercise, Long?, Duration?> {
    override fun invoke(
        tracker: ReadOnlyPeriodsTracker,
        exercise: WorkoutExercise,
        timestamp: Long?,
    ): Duration? {
        val exerciseDuration = (exercise.value as? WorkoutExercise.Value.Time)?.time
        // When the tracker returns null, fallbackToExercise picks between the exercise time and
        // null.
        return tracker.calculateActiveDuration(
            timestamp,
            exerciseDuration
        ) ?: if (fallbackToExercise) exerciseDuration else null
    }
}
