/*
 * The server's form of one challenge: @SerialName maps the snake_case keys, and the start date
 * stays an unparsed string.
 */
package tech.torravel.walkfit.data.challenges.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeApiModel(
    @SerialName("challenge_type") val challengeType: String,
    @SerialName("last_start_date") val lastStartDateTime: String,
    @SerialName("last_completed") val lastCompleted: Boolean,
    @SerialName("completed_times") val completedTimes: Int,
)
