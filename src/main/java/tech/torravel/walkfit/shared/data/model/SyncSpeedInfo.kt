/*
 * Serializable pairing of a speed value with its timestamp string, sent as "date_time".
 */
package tech.torravel.walkfit.shared.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncSpeedInfo(
    val speed: Double,
    @SerialName("date_time") val dateTime: String
)
