/*
 * Declares the nearest-plan-goals interactor, holding the goals repository as a public property;
 * the class body contains no code.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.GetNearestPlanGoalsInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository

@Bound
class GetNearestPlanGoalsInteractorImpl @Inject constructor(
    val repository: PersonalPlanGoalsRepository,
) : GetNearestPlanGoalsInteractor
