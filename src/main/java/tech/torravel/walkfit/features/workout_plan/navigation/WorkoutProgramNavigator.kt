/*
 * Navigation contract for the workout program screen: open a plan or an external workout, or go
 * back.
 */
package tech.torravel.walkfit.features.workout_plan.navigation

import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal

interface WorkoutProgramNavigator {

    fun openPlan(plan: TrainingPlan)

    fun openExternalWorkout(workout: WorkoutExternal)

    fun navigateBack()

}
