/*
 * Navigation contract for the plan list: opening plans and categories by object, tag or string id,
 * and going back.
 */
package tech.torravel.walkfit.features.workout_plan.navigation

import tech.torravel.walkfit.models.workout.TrainingPlan

interface PlanListNavigator {

    fun openPlanDetails(plan: TrainingPlan)

    fun openCategory(category: TrainingPlan.Category)

    fun openPlanByTag(tag: String)

    fun openCategoryById(categoryId: String)

    fun openPlanById(planId: String)

    fun navigateBack()

}
