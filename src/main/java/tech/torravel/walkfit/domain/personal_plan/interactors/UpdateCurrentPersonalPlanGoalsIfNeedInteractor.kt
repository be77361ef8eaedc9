/*
 * Declares a suspending update; updateIfNeed is only a named alias that calls invoke.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

interface UpdateCurrentPersonalPlanGoalsIfNeedInteractor {

    suspend operator fun invoke()

    suspend fun updateIfNeed() = invoke()

}
