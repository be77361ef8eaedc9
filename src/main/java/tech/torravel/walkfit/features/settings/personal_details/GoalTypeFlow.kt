/*
 * Maps each emitted plan goals value to its goal type. A null emission is treated as a custom
 * goal.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

internal fun Flow<PersonalPlanGoals?>.toGoalTypeFlow(): Flow<PersonalPlanGoalType> = map { it?.goalType ?: PersonalPlanGoalType.CUSTOM }
