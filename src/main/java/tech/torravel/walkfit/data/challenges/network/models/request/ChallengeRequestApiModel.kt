/*
 * One uploaded challenge attempt; unlike the response model it carries no completion count.
 */
package tech.torravel.walkfit.data.challenges.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeRequestApiModel(
    @SerialName("challenge_type") val challengeType: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("completed") val completed: Boolean,
)
