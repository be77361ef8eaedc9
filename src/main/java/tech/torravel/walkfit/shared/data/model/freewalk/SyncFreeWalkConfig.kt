/*
 * Carries a free walk's activity id, strategy and optional goal, with the strategy stored under
 * the JSON key "strategy".
 */
package tech.torravel.walkfit.shared.data.model.freewalk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncFreeWalkConfig(
    @SerialName("activity_id") val activityId: String,
    @SerialName("strategy") val strategyType: String,
    @SerialName("goal") val goal: Double?,
)
