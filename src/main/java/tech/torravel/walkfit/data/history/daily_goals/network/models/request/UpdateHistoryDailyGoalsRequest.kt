/*
 * Holds one day's goal values as a kotlinx-serialized request body, with each property written
 * under the JSON key given by its SerialName.
 */
package tech.torravel.walkfit.data.history.daily_goals.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so all five are always encoded, and date is sent as given without any
 * format check.
 */
@Serializable
class UpdateHistoryDailyGoalsRequest(
    @SerialName("calories")
    val calories: Int,
    @SerialName("date")
    val date: String,
    @SerialName("steps")
    val steps: Int,
    @SerialName("time")
    val time: Int,
    @SerialName("distance")
    val distance: Int,
)
