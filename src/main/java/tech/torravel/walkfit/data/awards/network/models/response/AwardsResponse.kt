/*
 * Holds the JSON body of the awards endpoint, whose top-level "data" array is deserialized with
 * kotlinx.serialization into a list of award models.
 */
package tech.torravel.walkfit.data.awards.network.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.awards.network.models.AwardApiModel

@Serializable
data class AwardsResponse(
    @SerialName("data")
    val data: List<AwardApiModel>
)
