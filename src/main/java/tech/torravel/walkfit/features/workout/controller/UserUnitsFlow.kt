/*
 * Derives a flow of unit settings from a user flow; each collection wraps the downstream collector
 * in a UserUnitsCollector, so every upstream user yields one units value or null.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.User

internal class UserUnitsFlow(
    private val upstream: Flow<User?>,
) : Flow<Units?> {

    override suspend fun collect(collector: FlowCollector<Units?>) {
        upstream.collect(
            collector = UserUnitsCollector(
                downstream = collector,
            ),
        )
    }

}
