/*
 * Declares a suspending load whose Unit? result lets implementations return null.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

interface LoadPersonalPlanGoalsInteractor {

    suspend fun loadGoals(): Unit?

}
