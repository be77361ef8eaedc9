/*
 * Declares a synchronous builder of a PersonalPlan from an intensity level, a user and a start
 * date. Unlike the custom variant, it takes no week count.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import java.time.LocalDate
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.IntensityLevel

interface CreateRecommendedPersonalPlanInteractor {
    operator fun invoke(intensityLevel: IntensityLevel, user: User, startDate: LocalDate ): PersonalPlan
}
