/*
 * Navigation contract for the plans feature: it opens either a single plan or a whole category.
 */
package tech.torravel.walkfit.features.workout.plans.navigation

import tech.torravel.walkfit.models.workout.TrainingPlan

interface TrainingPlansNavigator {

    fun openPlan(plan: TrainingPlan)

    fun openCategory(category: TrainingPlan.Category)
}
