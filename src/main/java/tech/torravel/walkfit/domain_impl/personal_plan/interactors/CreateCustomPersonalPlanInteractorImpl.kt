/*
 * Builds a custom personal plan by passing the user, the number of weeks and the start date
 * straight to the plan factory.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateCustomPersonalPlanInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.factory.PersonalPlanFactoryImpl
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.user.User

@Bound
class CreateCustomPersonalPlanInteractorImpl @Inject constructor(
    private val personalPlanFactory: PersonalPlanFactoryImpl
) : CreateCustomPersonalPlanInteractor {

    /**
     * Returns whatever createPlan returns and adds no checks, so any limits on weeksAmount are
     * left to the factory.
     */
    override operator fun invoke(user: User, weeksAmount: Int, startDate: LocalDate): PersonalPlan {
        return personalPlanFactory.createPlan(user, weeksAmount, startDate)
    }
}
