/*
 * Exposes the repository's flow of the most recent personal plan goals.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository

@Bound
class GetLastPersonalPlanGoalsFlowInteractorImpl @Inject constructor(
    val repository: PersonalPlanGoalsRepository,
) : GetLastPersonalPlanGoalsFlowInteractor {
    /**
     * Each call returns the repository's flow directly, with no mapping or caching in this layer.
     */
    override operator fun invoke() = repository.getLastGoalsFlow()
}
