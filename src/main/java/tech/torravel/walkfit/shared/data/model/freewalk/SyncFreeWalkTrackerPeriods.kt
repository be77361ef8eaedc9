/*
 * Serializable record holding an activity's periods as pairs of strings.
 */
package tech.torravel.walkfit.shared.data.model.freewalk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx's built-in Pair serializer writes each pair as an object with first and second fields.
 */
@Serializable
data class SyncFreeWalkTrackerPeriods(
    @SerialName("activity_id")
    val activityId: String,
    @SerialName("activity_periods")
    val activityPeriods: List<Pair<String, String>>,
)
