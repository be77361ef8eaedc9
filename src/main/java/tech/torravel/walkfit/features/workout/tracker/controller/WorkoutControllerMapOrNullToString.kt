package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps non-null values of [upstream] to a string with [transform], nulls are passed through.
 */
internal fun <T : Any> WorkoutController.mapOrNullToString(
    upstream: Flow<T?>,
    transform: suspend WorkoutController.(value: T) -> String?,
): Flow<String?> =
    upstream.map { value ->
        value?.let { this@mapOrNullToString.transform(it) }
    }
