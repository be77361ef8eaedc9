/*
 * Emits exactly one null into a collector of unit-and-splits pairs and then returns, never
 * producing actual splits.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit

internal class SplitsWithUnitsEmitter {

    suspend fun emit(collector: FlowCollector<Pair<Units, List<FreeWalkActivitySplit>>?>) {
        collector.emit(null)
    }
}
