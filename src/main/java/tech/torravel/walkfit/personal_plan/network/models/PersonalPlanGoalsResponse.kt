/*
 * JSON envelope whose data array holds the goal sets that GET returns.
 */
package tech.torravel.walkfit.personal_plan.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PersonalPlanGoalsResponse(
    val data: List<PersonalPlanGoalsApiModel>,
)
