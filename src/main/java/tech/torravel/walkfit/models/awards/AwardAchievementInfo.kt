/*
 * Serializable pair of an award type string and its achievement time, whose serial name is
 * "achieved_at".
 */
package tech.torravel.walkfit.models.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AwardAchievementInfo(
    val type: String,
    @SerialName("achieved_at")
    val achievedAt: String,
)
