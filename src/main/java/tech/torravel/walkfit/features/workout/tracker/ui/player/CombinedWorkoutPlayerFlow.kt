/*
 * Merges thirteen separate flows into one player data event. `combine` emits nothing until every
 * flow has produced a value, then emits again whenever any of them changes, using each flow's
 * latest value.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

private class CombinedWorkoutPlayerFlow(
    private val flows: Array<Flow<Any?>>,
) : Flow<WorkoutPlayerEvent.DataUpdated> {
    override suspend fun collect(collector: FlowCollector<WorkoutPlayerEvent.DataUpdated>) {
        // Values are read by position, so the array must hold at least thirteen flows in exactly
        // this order. A shorter array fails on indexing, and a value of the wrong type fails its
        // cast. The Pair cast checks only the Pair type itself, because its element types are
        // erased.
        combine(*flows) { values ->
            WorkoutPlayerEvent.DataUpdated(
                workout = values[0] as WorkoutWithExercises,
                exercise = values[1] as WorkoutExercise,
                isWorkoutRunning = values[2] as Boolean,
                isControlsVisible = values[3] as Boolean,
                motionSensorRepeatCount = values[4] as Long?,
                timeLeft = values[5] as Long?,
                currentExerciseOrder = values[6] as Int?,
                currentExerciseRepeatCount = values[7] as Long?,
                progress = values[8] as Pair<Int, Float?>,
                playerState = values[9] as VideoPlayerState,
                isCastActive = values[10] as Boolean,
                castState = values[11] as ChromeCastState,
                breakRemainingTime = values[12] as String?
            )
        }.collect(collector)
    }
}
