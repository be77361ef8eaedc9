/*
 * Declares the from-goal plan interactor and exposes the recommended and custom plan creators as
 * public properties; the class body adds no logic.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.CreatePersonalPlanFromGoalInteractor

@Bound
class CreatePersonalPlanFromGoalInteractorImpl @Inject constructor(
    val recommendedInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    val customInteractor: CreateCustomPersonalPlanInteractorImpl
) : CreatePersonalPlanFromGoalInteractor
