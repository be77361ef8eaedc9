/*
 * Forwards the units of each emitted user downstream, and emits null whenever the user itself is
 * null.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.User

internal class UserUnitsCollector(
    private val downstream: FlowCollector<Units?>,
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        downstream.emit(value?.units)
    }

}
