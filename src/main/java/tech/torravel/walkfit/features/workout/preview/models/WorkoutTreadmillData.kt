/*
 * Says whether the workout runs outdoors or on a treadmill.
 */
package tech.torravel.walkfit.features.workout.preview.models

data class WorkoutTreadmillData(
    val type: Type,
) {
    enum class Type {
        Outdoor, Treadmill;

        val isTreadmill: Boolean
            get() = this == Treadmill
    }
}
