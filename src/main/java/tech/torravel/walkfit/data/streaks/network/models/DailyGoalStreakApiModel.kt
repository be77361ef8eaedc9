/*
 * Wire format for a streak, serialized under the snake_case keys start_date and end_date.
 */
package tech.torravel.walkfit.data.streaks.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyGoalStreakApiModel(

    @SerialName("start_date")
    val startDate: String,

    @SerialName("end_date")
    val endDate: String,

)
