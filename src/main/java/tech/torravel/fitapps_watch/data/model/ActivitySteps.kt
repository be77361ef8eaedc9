/*
 * Serializable step count for one date, read from a "dateTime" field.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivitySteps(
    @SerialName("dateTime") val date: String,
    val value: Int
)
