/*
 * Converts aggregated distance splits into free-walk splits, copying each field and changing only
 * the time's unit.
 */
package tech.torravel.walkfit.models.history.activities.free_walk

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityDistanceSplit

fun List<AggregatedActivityDistanceSplit>.toFreeWalkActivitySplits(): ArrayList<FreeWalkActivitySplit> {
    // The result list is presized to the input size, and order is kept, so 90 seconds becomes
    // Millis(90000).
    return this.mapTo(ArrayList(size)) { freeWalkActivitySplit ->
        FreeWalkActivitySplit(
            distance = freeWalkActivitySplit.distance,
            // source time is in seconds
            time = Millis(freeWalkActivitySplit.time * 1000),
            calories = freeWalkActivitySplit.calories,
            steps = freeWalkActivitySplit.steps
        )
    }
}
