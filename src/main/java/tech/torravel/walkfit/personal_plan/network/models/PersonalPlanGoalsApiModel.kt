/*
 * Serializable wire form of a goal set, matching the entity field for field, with snake_case JSON
 * names such as start_date and goal_type.
 */
package tech.torravel.walkfit.personal_plan.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonalPlanGoalsApiModel(
    @SerialName("start_date")
    val startDate: String,
    @SerialName("calories")
    val calories: Int,
    @SerialName("distance")
    val distance: Int,
    @SerialName("steps")
    val steps: Int,
    @SerialName("time")
    val time: Int,
    @SerialName("goal_type")
    val goalType: String,
)
