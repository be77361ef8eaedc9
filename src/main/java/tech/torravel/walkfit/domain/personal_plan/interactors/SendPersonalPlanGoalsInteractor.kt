/*
 * Declares a suspending send that takes the start date as a String, not a LocalDate.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

interface SendPersonalPlanGoalsInteractor {

    suspend fun sendGoals(startDate: String)

}
