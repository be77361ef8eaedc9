/*
 * Loads personal plan goals by calling the repository's getAllGoals and ignoring what it returns.
 * Nothing is caught, so any exception from that call reaches the caller.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.LoadPersonalPlanGoalsInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository

@Bound
class LoadPersonalPlanGoalsInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository,
) : LoadPersonalPlanGoalsInteractor {

    override suspend fun loadGoals() {
        repository.getAllGoals()
    }
}
