/*
 * Holds one split of a history activity, tagging its totals with the owning activity id and units.
 */
package tech.torravel.walkfit.models.history.activities

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.core.model.Units

data class HistorySplit(
    val activityId: String,
    val distance: Double,
    val units: Units,
    val calories: Double,
    val steps: Int,
    val time: Millis,
)
