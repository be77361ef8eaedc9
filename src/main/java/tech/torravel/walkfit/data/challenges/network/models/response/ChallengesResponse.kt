/*
 * Describes the JSON body of a challenges response, with the challenge list held under data.
 */
package tech.torravel.walkfit.data.challenges.network.models.response

import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.challenges.network.models.ChallengeApiModel

@Serializable
data class ChallengesResponse(
    val data: List<ChallengeApiModel>,
)
