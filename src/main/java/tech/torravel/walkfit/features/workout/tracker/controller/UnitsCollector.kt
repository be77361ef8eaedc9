/*
 * Forwards each user's units downstream, one emission per upstream value; a null user yields null
 * rather than being skipped.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.user.PedometerUser

class UnitsCollector(
    private val downstream: FlowCollector<Units?>
) : FlowCollector<PedometerUser?> {

    override suspend fun emit(value: PedometerUser?) {
        downstream.emit(value?.units)
    }
}
