/*
 * An immutable per-hour row of step, distance, calorie and time totals, all stored as whole
 * numbers.
 */
package tech.torravel.walkfit.models.history.activities

import androidx.compose.runtime.Immutable

@Immutable
data class HourSplit(
    val hour: Int,
    val steps: Int,
    val distance: Int,
    val calories: Int,
    val time: Int,
) {
    companion object
}
