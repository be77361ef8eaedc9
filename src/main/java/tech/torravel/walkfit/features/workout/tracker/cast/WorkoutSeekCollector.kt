/*
 * For each emitted exercise, seeks the remote media client to the position the caster computes for
 * that exercise.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import com.google.android.gms.cast.MediaSeekOptions
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutSeekCollector(
    private val caster: WorkoutVideoCaster,
) : FlowCollector<Pair<WorkoutExercise, Millis>> {

    override suspend fun emit(value: Pair<WorkoutExercise, Millis>) {
        // Stops at cancellation, before any seek is sent.
        currentCoroutineContext().ensureActive()

        val workoutExercise = value.first
        // Only the exercise is used: the pair's Millis is ignored, and the position comes from
        // computeSeekPosition.
        val coveredTimeMillis = caster.computeSeekPosition(workoutExercise)
        // No seek is sent without a remote client, and only the position is set on the options.
        caster.chromeCastHelper.remoteMediaClient()?.seek(
            MediaSeekOptions.Builder()
                .setPosition(coveredTimeMillis)
                .build()
        )
    }
}
