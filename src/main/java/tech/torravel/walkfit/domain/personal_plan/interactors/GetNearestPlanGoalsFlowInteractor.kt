/*
 * Declares a Flow of plan goals for a given date, where each emission may be null.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

interface GetNearestPlanGoalsFlowInteractor {
    operator fun invoke(date: LocalDate): Flow<PersonalPlanGoals?>
}
