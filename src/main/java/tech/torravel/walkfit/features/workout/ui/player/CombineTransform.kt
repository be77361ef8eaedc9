/*
 * Turns one combined snapshot array into a DataUpdated event and emits it. Array position alone
 * decides each field: index 0 must hold the workout, 1 the current exercise, and so on up to 11
 * for the device name. The source flows given to the combiner must therefore follow exactly this
 * order. A flow out of place or holding null for a non-nullable field fails at its cast.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent

internal suspend fun combineTransform(
    collector: FlowCollector<WorkoutPlayerEvent.DataUpdated>,
    values: Array<Any?>
) {
    // Only the raw Pair type of the progress value is checked at runtime, so wrong element types
    // surface later where they are read.
    collector.emit(
        value =
            WorkoutPlayerEvent.DataUpdated(
                workoutData = (values.get(index = 0) as WorkoutWithExercises),
                currentExercise = (values.get(index = 1) as WorkoutExercise),
                isWorkoutRunning = (values.get(index = 2) as Boolean),
                isSoundEnabled = (values.get(index = 3) as Boolean),
                isMusicEnabled = (values.get(index = 4) as Boolean),
                currentExerciseTimeLeft = (values.get(index = 5) as Duration?),
                previewTimeLeft = (values.get(index = 6) as Duration?),
                workoutTimeLeft = (values.get(index = 7) as Duration?),
                progress = (values.get(index = 8) as Pair<Int, Float?>),
                isCastEnabled = (values.get(index = 9) as Boolean),
                chromeCastState = (values.get(index = 10) as ChromeCastState),
                deviceName = (values.get(index = 11) as String?)
            )
    )
}
