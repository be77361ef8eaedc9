/*
 * Holds a free walk's distance, calories and step count; all three are required when decoding.
 */
package tech.torravel.walkfit.shared.data.model.freewalk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncFreeWalkHealthData(
    @SerialName("distance") val distance: Double,
    @SerialName("calories") val calories: Double,
    @SerialName("steps") val steps: Int,
)
