/*
 * Feeds a workout-state flow into a WorkoutStateCollector, and can limit it to the first state.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class WorkoutStateCollection(
    private val flow: Flow<WorkoutState>,
    private val takeOne: Boolean,
    private val caster: WorkoutVideoCaster,
) {

    suspend fun run() {
        flow.let {
            // With takeOne, run returns after handling one state instead of following the flow.
            if (takeOne) it.take(1) else it
        }.collect(
            WorkoutStateCollector(
                caster = caster,
            )
        )
    }
}
