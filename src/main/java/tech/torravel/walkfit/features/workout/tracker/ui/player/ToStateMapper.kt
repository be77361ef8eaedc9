package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

/**
 * Maps an exercise of the updated workout to the share of its progress in the workout duration.
 */
internal class ToStateMapper(
    private val updated: WorkoutPlayerEvent.DataUpdated,
) : Function2<List<Any?>, WorkoutExercise, Float> {
    /**
     * Divides the exercise's progress by the duration of the updated workout.
     *
     * @param list The list being mapped; not used.
     * @param exercise The exercise to map.
     * @return The exercise's progress divided by the workout duration.
     */
    override fun invoke(list: List<Any?>, exercise: WorkoutExercise): Float =
        exercise.progress.toFloat() / updated.workout.duration.toFloat()
}
