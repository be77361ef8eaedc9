/*
 * Navigation contract for opening one day's workout from the plan details.
 */
package tech.torravel.walkfit.features.workout_plan.navigation

interface PlanDetailsNavigator {

    fun openWorkout(workoutId: Long, planId: Long, dayNumber: Int)

}
