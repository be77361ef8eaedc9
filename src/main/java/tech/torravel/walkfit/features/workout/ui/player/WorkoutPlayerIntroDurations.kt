/*
 * Turns a stream of current exercises into their intro durations, emitting null when no exercise
 * is present or its type is not fitness.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import kotlin.time.Duration

internal fun Flow<WorkoutExercise?>.introDurations(): Flow<Duration?> =
    map { exercise ->
        if (exercise != null && exercise.type.isFitness) exercise.introDuration else null
    }
