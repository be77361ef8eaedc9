package tech.torravel.walkfit.domain.personal_plan.interactors

interface UpdateCurrentPersonalPlanGoalsIfNeedInteractor {

    suspend fun updateIfNeeded()

}
