package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps each non-null value of the flow to a [Boolean] with the help of [controller], emitting null for null values.
 */
fun <T : Any> Flow<T?>.mapToBooleanOrNull(
    controller: WorkoutController,
    transform: suspend WorkoutController.(T) -> Boolean
): Flow<Boolean?> = flow {
    // Null values skip the transform, so the controller is only asked about present values.
    this@mapToBooleanOrNull.collect { value ->
        emit(value?.let { controller.transform(it) })
    }
}
