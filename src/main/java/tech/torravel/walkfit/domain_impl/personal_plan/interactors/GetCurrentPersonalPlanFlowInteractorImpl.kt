/*
 * Declares the current-plan flow interactor with a no-argument injected constructor and no body.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.GetCurrentPersonalPlanFlowInteractor

@Bound
class GetCurrentPersonalPlanFlowInteractorImpl @Inject constructor()
    : GetCurrentPersonalPlanFlowInteractor
