/*
 * Declares a synchronous builder of a PersonalPlan from a user, a number of weeks and a start
 * date.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import java.time.LocalDate
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.user.User

interface CreateCustomPersonalPlanInteractor {
    operator fun invoke(user: User, weeksAmount: Int, startDate: LocalDate): PersonalPlan
}
