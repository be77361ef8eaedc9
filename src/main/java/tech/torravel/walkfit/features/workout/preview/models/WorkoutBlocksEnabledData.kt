/*
 * Carries the warm-up and cool-down enabled flags, each of which may be null.
 */
package tech.torravel.walkfit.features.workout.preview.models

data class WorkoutBlocksEnabledData(
    val isWarmUpEnabled: Boolean?,
    val isCoolDownEnabled: Boolean?,
)
