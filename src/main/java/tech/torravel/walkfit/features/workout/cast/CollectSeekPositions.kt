/*
 * Seeks cast playback for each collected pair; SeekPositionCollector reads only the exercise, not
 * the duration.
 */
package tech.torravel.walkfit.features.workout.cast

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

suspend fun Flow<Pair<WorkoutExercise, Duration>>.collectSeekPositions(caster: WorkoutVideoCaster) {
    this.collect(SeekPositionCollector(caster))
}
