/*
 * Serializable totals for one day, with the date kept as text.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyActivity(
    val date: String,
    val steps: Int,
    val calories: Double,
    val distance: Double,
    val time: Long
)
