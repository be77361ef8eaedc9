/*
 * A server award serialised with snake_case JSON names. It carries a type key but no category.
 */
package tech.torravel.walkfit.data.awards.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AwardApiModel(
    @SerialName("award_type")
    val awardType: String,
    @SerialName("first_achieved_at")
    val firstAchievedAt: String,
    @SerialName("last_achieved_at")
    val lastAchievedAt: String,
    @SerialName("achieved_times")
    val timesAchieved: Int
)
