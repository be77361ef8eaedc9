/*
 * Builds a WorkoutWithExercises from a workout and its blocks. Each block's exercises are mapped
 * in block order and flattened into one list, and unknown type and activity type keys fall back to
 * the first enum entry.
 */
package tech.torravel.walkfit.data.workout.mapper

import kotlinx.collections.immutable.toPersistentList

import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType
import tech.torravel.walkfit.data.workout.db.WorkoutWithBlocksProjection
import tech.torravel.walkfit.models.user.User

fun WorkoutWithBlocksProjection.toWorkoutWithExercises(
    user: User,
): WorkoutWithExercises {
    // count carries the running number of exercises across blocks, so positions continue from one
    // block to the next. For example, blocks of 3 and 2 exercises give positions 0 to 2 and 3 to
    // 4.
    var count = 0
    val exercises = blocks.flatMap { block ->
        val result = block.toWorkoutExercises(
            user = user,
            startPosition = count,
        )
        // count is updated only after the block is mapped, so each block starts where the previous
        // one ended.
        count += result.size
        result
    }.toPersistentList()
    return WorkoutWithExercises(
        id = workout.id,
        name = workout.name,
        type = WorkoutType.entries.find { it.key == workout.type } ?: WorkoutType.entries[0],
        activityType = WorkoutActivityType.entries.find { it.key == workout.activityType } ?: WorkoutActivityType.entries[0],
        exercises = exercises,
        isAdditionalAudioEnabled = workout.isAdditionalAudioEnabled,
    )
}
