/*
 * Picks which Chromecast state flow to expose. The live helper state is used only when the workout
 * is fitness and every exercise in every block is a fitness type; otherwise the flow holds a fixed
 * unknown state.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.isFitness

internal fun WorkoutPreviewViewModel.chromeCastState(
    activityType: WorkoutActivityType,
    blocks: List<WorkoutBlockWithExercises>
) = if (
    activityType == WorkoutActivityType.FITNESS
    && blocks.all { block ->
        block.exercises.all { it.type.isFitness }
    }
) {
    // An empty block list passes both all checks, so a fitness workout with no blocks still gets
    // the live state.
    chromeCastHelper.state
} else {
    flowOf(ChromeCastState.UNKNOWN_STATE)
}
