/*
 * Serializable activity sample of steps, calories and distance, with a source string and a UTC
 * timestamp string named "date_time_utc".
 */
package tech.torravel.walkfit.shared.data.model.activity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncActivityPerSecond(
    @SerialName("date_time_utc") val dateTimeUTC: String,
    val source: String,
    val steps: Double,
    val calories: Double,
    val distance: Double,
)
