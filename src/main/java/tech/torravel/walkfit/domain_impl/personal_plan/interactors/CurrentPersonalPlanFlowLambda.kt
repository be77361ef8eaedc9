package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.user.User

/**
 * Maps plan goals and the user to a personal plan; always throws.
 */
private class CurrentPersonalPlanFlowLambda : suspend (PersonalPlanGoals, User) -> PersonalPlan {
    /**
     * Neither argument is read. Every caller receives the exception instead of a plan.
     */
    override suspend fun invoke(p1: PersonalPlanGoals, p2: User): PersonalPlan {
        throw NullPointerException()
    }
}
