/*
 * Returns a flow that observes the personal plan goals for a given date.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.personal_plan.interactors.GetNearestPlanGoalsFlowInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

@Bound
class GetNearestPlanGoalsFlowInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository,
) : GetNearestPlanGoalsFlowInteractor {

    /**
     * The flow's element type is nullable, so subscribers must handle null when the repository has
     * no goals to emit for that date.
     */
    override operator fun invoke(date: LocalDate): Flow<PersonalPlanGoals?> {
        return repository.observeGoalsByDate(date = date)
    }
}
