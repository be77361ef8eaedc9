/*
 * Jumps the cast queue to each collected exercise, suspending until the flow ends.
 */
package tech.torravel.walkfit.features.workout.cast

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

suspend fun Flow<WorkoutExercise>.collectQueueUpdates(caster: WorkoutVideoCaster) {
    this.collect(QueueUpdateCollector(caster))
}
