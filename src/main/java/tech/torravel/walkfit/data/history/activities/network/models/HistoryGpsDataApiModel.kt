/*
 * Holds one GPS sample, a coordinate plus speed, decoded from JSON.
 */
package tech.torravel.walkfit.data.history.activities.network.models

import kotlinx.serialization.Serializable

@Serializable
data class HistoryGpsDataApiModel(
    val latitude: Double,
    val longitude: Double,
    val speed: Float
)
