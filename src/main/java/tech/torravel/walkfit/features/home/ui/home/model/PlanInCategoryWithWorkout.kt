package tech.torravel.walkfit.features.home.ui.home.model

import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

/**
 * Class that holds [TrainingPlanWithWorkoutExternal] and its actual [planPositionInCategory].
 */
data class PlanInCategoryWithWorkout(
    val planWithWorkout: TrainingPlanWithWorkoutExternal,
    val planPositionInCategory: Int,
)
