/*
 * Turns each emitted workout into per-exercise fractions of its total duration and passes them to
 * the tracker controls as the maximum progress of each section.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

class ExercisesProgressCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<WorkoutWithExercises> {

    override suspend fun emit(value: WorkoutWithExercises) {
        currentCoroutineContext().ensureActive()
        // For example, exercise durations 30 and 90 with a total of 120 give fractions 0.25 and
        // 0.75.
        val totalDuration = value.totalDuration
        with(WorkoutTrackerFragment.getBinding(fragment)) {
            // Each exercise's share of the whole workout
            workoutControls.setMaxProgress(value.exercises.map { exe -> exe.duration.toFloat() / totalDuration })
        }
    }
}
