/*
 * Bundles a free walk's state, its timestamp, optional activity id, optional health data and
 * activity periods.
 */
package tech.torravel.walkfit.shared.data.model.freewalk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each period pairs a Long with a nullable Long, which kotlinx.serialization writes as an object
 * with "first" and "second" keys.
 */
@Serializable
data class SyncFreeWalkPayload(
    @SerialName("state_timestamp") val stateTimestamp: Long,
    @SerialName("activity_id") val activityId: String?,
    @SerialName("state") val state: String,
    @SerialName("health_data") val healthData: SyncFreeWalkHealthData?,
    @SerialName("activity_periods") val activityPeriods: List<Pair<Long, Long?>>,
)
