/*
 * Turns a free-walk split into a history split, copying its values and attaching the given
 * activity id and units.
 */
package tech.torravel.walkfit.models.history.activities.mappers

import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistorySplit
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit

fun FreeWalkActivitySplit.toHistorySplit(activityId: String, units: Units): HistorySplit {
    // The split's values pass through unconverted, so the caller's units must describe them.
    return HistorySplit(
        activityId = activityId,
        distance = this.distance,
        calories = this.calories,
        steps = this.steps,
        time = this.time,
        units = units
    )
}
