/*
 * For a given unit, streams the controller's distance splits tagged with that unit.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit

internal class SplitsLatestTransform(
    private val controller: FreeWalkController,
) {
    suspend fun transform(
        collector: FlowCollector<Pair<Units, List<FreeWalkActivitySplit>>>,
        unit: Units,
    ) {
        // emitAll suspends until the splits flow completes, and each list L it emits is sent on as
        // the pair (unit, L), so collectors know which unit the splits were computed in.
        collector.emitAll(
            controller
                .getDistanceSplits(unit)
                .map { unit to it },
        )
    }
}
