/*
 * Adapts a stream of possibly null users into a stream of their units, handing each upstream value
 * to UnitsCollector for the mapping.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.user.PedometerUser

class UnitsFlow(
    private val flow: Flow<PedometerUser?>
) : Flow<Units?> {

    override suspend fun collect(collector: FlowCollector<Units?>) {
        flow.collect(UnitsCollector(collector))
    }
}
