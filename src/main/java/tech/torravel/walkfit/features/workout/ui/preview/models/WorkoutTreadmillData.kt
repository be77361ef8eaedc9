/*
 * Marks a workout as outdoor or treadmill, and isTreadmill is true only for Treadmill.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

data class WorkoutTreadmillData(
    val type: Type
) {
    enum class Type {
        Outdoor, Treadmill;

        val isTreadmill get() = this == Treadmill
    }
}
