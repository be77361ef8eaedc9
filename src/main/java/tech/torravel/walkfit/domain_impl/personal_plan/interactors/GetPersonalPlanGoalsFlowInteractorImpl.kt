/*
 * Declares the goals-flow interactor and injects the goals repository as a private property; no
 * members are written here.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository

@Bound
class GetPersonalPlanGoalsFlowInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository
) : GetPersonalPlanGoalsFlowInteractor
