/*
 * Holds the warm-up and cool-down flags, and each may also be null.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

data class WorkoutBlocksEnabledData(
    val isWarmUpEnabled: Boolean?,
    val isCoolDownEnabled: Boolean?,
)
