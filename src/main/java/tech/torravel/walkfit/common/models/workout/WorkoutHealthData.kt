package tech.torravel.walkfit.common.models.workout

import kotlinx.collections.immutable.PersistentMap

/**
 * Health totals per exercise, keyed by exercise position, plus whether they came from the pedometer or the
 * watch.
 */
data class WorkoutHealthData(
    val exercises: PersistentMap<Int, WorkoutExerciseHealthData>,
    val source: Source
) {

    data class WorkoutExerciseHealthData(
        val distance: Double,
        val calories: Double,
        val steps: Int,
    )

    enum class Source {
        PEDOMETER, WEAR_OS
    }
}
