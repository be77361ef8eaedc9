/*
 * Builds a recommended personal plan by handing an intensity level, the user and a start date to
 * the plan factory's weekly-plan builder.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateRecommendedPersonalPlanInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.factory.PersonalPlanFactoryImpl
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Bound
class CreateRecommendedPersonalPlanInteractorImpl @Inject constructor(
    private val personalPlanFactory: PersonalPlanFactoryImpl,
) : CreateRecommendedPersonalPlanInteractor {

    /**
     * Forwards all three arguments unchanged and returns the factory's plan. Any check on the
     * intensity level or start date happens in the factory, not here.
     */
    override operator fun invoke(
        intensityLevel: IntensityLevel,
        user: User,
        startDate: LocalDate
    ): PersonalPlan {
    return personalPlanFactory.createWeeklyPlan(intensityLevel, user, startDate)
    }
}
