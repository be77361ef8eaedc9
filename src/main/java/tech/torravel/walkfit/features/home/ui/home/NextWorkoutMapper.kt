/*
 * Builds a NextWorkout event from the workout held by the given plan, the passed position and the
 * category position of the second argument.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.PlanInCategoryWithWorkout
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class NextWorkoutMapper(private val external: TrainingPlanWithWorkoutExternal) {

    /**
     * The workout argument contributes only its category position, and a null position passes
     * through unchanged.
     */
    suspend operator fun invoke(
        position: Int?,
        workout: PlanInCategoryWithWorkout
    ): HomeEvent.DataUpdated.WorkoutData.NextWorkout =
        HomeEvent.DataUpdated.WorkoutData.NextWorkout(
            external.workout,
            position,
            workout.planPositionInCategory
        )
}
