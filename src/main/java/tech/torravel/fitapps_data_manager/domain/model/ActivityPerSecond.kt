/*
 * One per-second activity sample: UTC timestamp text, source name, and its steps, calories and
 * distance.
 */
package tech.torravel.fitapps_data_manager.domain.model

data class ActivityPerSecond(
    val dateTimeUTC: String,
    val source: String,
    val steps: Double,
    val calories: Double,
    val distance: Double
)
