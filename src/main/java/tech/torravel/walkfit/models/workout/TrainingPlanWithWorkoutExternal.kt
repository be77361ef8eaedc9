/*
 * Pairs a training plan with a single WorkoutExternal and a Units value.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.walkfit.common.models.tools.Units

data class TrainingPlanWithWorkoutExternal(
    val plan: TrainingPlan,
    val workout: WorkoutExternal,
    val units: Units,
)
