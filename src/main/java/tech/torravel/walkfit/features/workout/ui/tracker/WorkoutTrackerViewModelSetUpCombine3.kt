/*
 * Turns one array of combined values into a DataUpdated event and emits it to the collector. Each
 * array index feeds a fixed constructor argument, and the music app set given to the constructor
 * is inserted among them.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.models.other.MusicApp
import kotlin.time.Duration

internal class WorkoutTrackerViewModelSetUpCombine3(
    private val persistentSet: PersistentSet<MusicApp>,
) : suspend (FlowCollector<WorkoutTrackerEvent.DataUpdated>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WorkoutTrackerEvent.DataUpdated>, values: Array<Any?>) {
        // values needs at least 16 entries. persistentSet is the fifth argument, so values[4]
        // fills the sixth. A value of the wrong class, or a null cast to a non-null type, throws;
        // only values[1] and values[7] may be null.
        val event: WorkoutTrackerEvent.DataUpdated = WorkoutTrackerEvent.DataUpdated(
            values[0] as WorkoutState,
            values[1] as String?,
            values[2] as Pair<WorkoutExercise, Float>,
            values[3] as WorkoutWithExercises,
            persistentSet,
            values[4] as Boolean,
            values[5] as Boolean,
            values[6] as Boolean,
            // a read-only List<Nothing> fits whatever element type DataUpdated expects
            values[7] as List<Nothing>?,
            values[8] as Units,
            values[9] as Pair<WorkoutExercise, Duration>,
            values[10] as Int,
            values[11] as Int,
            values[12] as Double,
            values[13] as Double,
            values[14] as Duration,
            values[15] as Double,
        )
        collector.emit(value = event)
    }
}
