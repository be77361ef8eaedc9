/*
 * Exposes a Boolean flow over a workout-state flow; collecting it collects the upstream through an
 * IsWorkoutActiveCollector, so values are computed lazily, once per upstream state, per collector.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class IsWorkoutActiveFlow(
    private val upstream: Flow<WorkoutState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            collector = IsWorkoutActiveCollector(
                downstream = collector,
            ),
        )
    }
}
