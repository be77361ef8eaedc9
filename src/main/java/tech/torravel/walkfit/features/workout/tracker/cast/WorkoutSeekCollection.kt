/*
 * Feeds a flow of exercise/time pairs into a WorkoutSeekCollector, and can limit it to the first
 * pair.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlin.Pair
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutSeekCollection(
    private val flow: Flow<Pair<WorkoutExercise, Millis>>,
    private val takeOne: Boolean,
    private val caster: WorkoutVideoCaster,
) {

    suspend fun run() {
        flow.let {
            // With takeOne, a single seek is made and run then returns, even if the flow keeps
            // emitting.
            if (takeOne) it.take(1) else it
        }.collect(
            WorkoutSeekCollector(
                caster = caster,
            )
        )
    }
}
