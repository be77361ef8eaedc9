/*
 * One upload entry: an award type key and a single achievement time.
 */
package tech.torravel.walkfit.data.awards.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AwardRequestApiModel(
    @SerialName("award_type")
    val awardType: String,
    @SerialName("achieved_at")
    val achievedAt: String
)
