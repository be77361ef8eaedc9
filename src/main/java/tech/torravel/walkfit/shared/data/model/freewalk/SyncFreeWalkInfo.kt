/*
 * Serializable record tying an activity id to its strategy and an optional goal, which is written
 * as null when absent.
 */
package tech.torravel.walkfit.shared.data.model.freewalk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncFreeWalkInfo(
    @SerialName("activity_id")
    val activityId: String,
    @SerialName("strategy")
    val strategyType: String,
    @SerialName("goal")
    val goal: Double?,
)
