/*
 * Models health readings as a sealed, serializable hierarchy, where each subtype is tagged with
 * its SerialName so a decoded point comes back as the right case.
 */
package tech.torravel.walkfit.common.models.health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HealthDataPoint {

    @Serializable
    @SerialName("Steps")
    data class Steps(
        val start: Long,
        val end: Long,
        val steps: Int,
    ) : HealthDataPoint

    @Serializable
    @SerialName("Distance")
    data class Distance(
        val start: Long,
        val end: Long,
        val distance: Double,
    ) : HealthDataPoint

    /**
     * Instant reading with one timestamp, unlike the start and end ranges of Steps and Distance.
     */
    @Serializable
    @SerialName("Speed")
    data class Speed(
        val timestamp: Long,
        val speed: Double,
    ) : HealthDataPoint

    /**
     * The field is serialized under the key heart_rate.
     */
    @Serializable
    @SerialName("HeartRate")
    data class HeartRate(
        val timestamp: Long,
        @SerialName("heart_rate")
        val heartRate: Double,
    ) : HealthDataPoint

}
