/*
 * One recorded workout: start time, duration in milliseconds, calories, and distance that may be
 * null.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.datetime.LocalDateTime

data class FitnessActivity(
    val name: String,
    val startDateTime: LocalDateTime,
    val durationMillis: Long,
    val calories: Int,
    val distance: Double?
)
