/*
 * Turns each exercise's predicted time into its share of the workout's total duration and passes
 * that list to controlsView.setMaxProgress.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

class ExercisesCollector<T>(
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        val workoutExercises = value as WorkoutWithExercises

        fragment.binding.apply {
            // Share progress between exercises
            workoutExercises.totalDuration.inWholeMilliseconds.let { total ->
                workoutExercises.exercises
                    .map { workoutExercise -> workoutExercise.predictedTime.inWholeMilliseconds.toFloat() / total }
                    .let(controlsView::setMaxProgress)
            }
        }
    }

}
