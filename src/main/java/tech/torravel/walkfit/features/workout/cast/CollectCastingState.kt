/*
 * Turns a workout-state flow into cast play, pause and stop calls, suspending until the flow ends.
 */
package tech.torravel.walkfit.features.workout.cast

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

suspend fun Flow<WorkoutState>.collectCastingState(caster: WorkoutVideoCaster) {
    this.collect(CastingStateCollector(caster))
}
