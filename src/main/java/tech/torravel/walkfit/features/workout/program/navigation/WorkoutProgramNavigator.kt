/*
 * Declares the navigation actions the workout program feature needs; the activity-scoped
 * implementation reaches composables through the Hilt entry point.
 */
package tech.torravel.walkfit.features.workout.program.navigation

import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal

interface WorkoutProgramNavigator {
    fun openWorkoutExternal(workoutExternal: WorkoutExternal)
    fun openTrainingPlanSettings(trainingPlan: TrainingPlan)
    fun openTrainingPlan(trainingPlan: TrainingPlan)

    fun navigateBack()
}
