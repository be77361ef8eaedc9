/*
 * Turns each emitted block list into one flat list of its exercises, and passes it on only when
 * every exercise is a fitness type.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isFitness

internal fun Flow<List<WorkoutBlockWithExercises>?>.mapToFitnessExercises(): Flow<List<WorkoutExercise>?> =
    map { blocks ->
        blocks?.flatMap { block -> block.exercises }
            ?.takeIf { exercises -> exercises.all { it.type.isFitness } }
    }
