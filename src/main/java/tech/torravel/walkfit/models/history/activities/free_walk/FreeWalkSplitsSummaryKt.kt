/*
 * Reduces free-walk splits to one summary: it keeps the largest distance and sums calories and
 * steps.
 */
package tech.torravel.walkfit.models.history.activities.free_walk

import tech.torravel.walkfit.core.model.Units

fun List<FreeWalkActivitySplit>.toFreeWalkSplitsSummary(units: Units): FreeWalkSplitsSummary {
    var distance = 0.0
    var calories = 0.0
    var steps = 0
    this.forEach {
        // Distance takes the maximum rather than a sum. An empty list yields zeros throughout.
        if (distance < it.distance) distance = it.distance
        calories += it.calories
        steps += it.steps
    }
    when (units) {
        Units.METRIC -> Unit
        // A largest distance of 2.0 under IMPERIAL becomes 3.21868, then 3218.68 after the scaling
        // below.
        Units.IMPERIAL -> distance *= 1.60934
    }
    return FreeWalkSplitsSummary(
        distance * 1000,
        calories,
        steps,
    )
}
