/*
 * Holds step, calorie and distance totals; every field defaults to zero.
 */
package tech.torravel.fitapps_watch.data.model

data class ActivityData(
    val steps: Int = 0,
    val calories: Double = 0.0,
    val distance: Double = 0.0
)
