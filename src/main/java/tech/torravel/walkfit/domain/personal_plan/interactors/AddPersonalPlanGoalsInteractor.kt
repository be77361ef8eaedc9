/*
 * Declares a suspending operation that takes plan goals plus a flag for adding a random delay.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

interface AddPersonalPlanGoalsInteractor {
    suspend operator fun invoke(goals: PersonalPlanGoals, withRandomDelay: Boolean)
}
