/*
 * Holds one free-walk split's distance, calories, steps and elapsed time in milliseconds.
 */
package tech.torravel.walkfit.models.history.activities.free_walk

import tech.torravel.fitapps_core.data.units.time.Millis

data class FreeWalkActivitySplit(
    val distance: Double,
    val time: Millis,
    val calories: Double,
    val steps: Int,
)
