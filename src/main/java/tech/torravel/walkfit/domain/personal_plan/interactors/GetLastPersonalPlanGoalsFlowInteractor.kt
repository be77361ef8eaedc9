/*
 * Declares a Flow of personal plan goals whose emissions may be null.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

interface GetLastPersonalPlanGoalsFlowInteractor {
    operator fun invoke(): Flow<PersonalPlanGoals?>
}
