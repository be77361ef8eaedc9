/*
 * Describes one exercise's detail record, decoded from JSON with kotlinx.serialization.
 */
package tech.torravel.walkfit.data.history.activities.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two exercise keys need SerialName; the other JSON keys match the property names.
 */
@Serializable
data class HistoryDetailApiModel(
    @SerialName("exercise_id") val exerciseId: Long,
    @SerialName("exercise_name") val exerciseName: String,
    val calories: Double,
    val steps: Int,
    val distance: Double,
    val time: Long,
)
