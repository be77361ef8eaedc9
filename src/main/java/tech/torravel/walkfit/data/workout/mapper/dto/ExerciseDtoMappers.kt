/*
 * Converts exercise network models, including their nested movements, into exercise data objects;
 * the nullable overload lets a caller map an optional exercise and get null back for null.
 */
package tech.torravel.walkfit.data.workout.mapper.dto

import tech.torravel.walkfit.data.workout.network.models.WorkoutExerciseApiModel

/**
 * order is taken from the attached block and falls back to 0 when block is null, while
 * throughOrder keeps the model's own order.
 */
fun WorkoutExerciseApiModel.toData() = WorkoutExerciseData(
    id = exerciseId,
    tempId = tempId,
    workoutId = workoutId,
    movements = movements.map { it.toData() },
    order = this.block?.order ?: 0,
    throughOrder = order,
)

/**
 * JvmName gives this nullable-receiver overload its own JVM signature, since both receivers
 * otherwise compile to the same one.
 */
@JvmName("toWorkoutDataNullable")
fun WorkoutExerciseApiModel?.toData() = this?.toData()

/**
 * A null tempId becomes an empty basExerciseId.
 */
private fun WorkoutExerciseApiModel.Movement.toData(): WorkoutExerciseData.Movement {
    return WorkoutExerciseData.Movement(
        movementId = movementId,
        name = name,
        description = description,
        animationUrl = animation,
        avatarUrl = preview,
        basExerciseId = tempId.orEmpty(),
    )
}
