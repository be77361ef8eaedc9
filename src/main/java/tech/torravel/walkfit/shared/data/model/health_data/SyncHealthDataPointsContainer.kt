/*
 * Wraps the health data points of one device ID in a serializable payload with the JSON keys
 * device_id and data_points.
 */
package tech.torravel.walkfit.shared.data.model.health_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.common.models.health.HealthDataPoint

@Serializable
data class SyncHealthDataPointsContainer(
    @SerialName("device_id") val devicesId: String,
    @SerialName("data_points") val dataPoints: List<HealthDataPoint>,
)
