/*
 * Seeks the cast receiver to the start position the caster computes for each emitted exercise,
 * ignoring the paired duration.
 */
package tech.torravel.walkfit.features.workout.cast

import com.google.android.gms.cast.MediaSeekOptions
import kotlin.time.Duration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

class SeekPositionCollector(
    private val caster: WorkoutVideoCaster,
) : FlowCollector<Pair<WorkoutExercise, Duration>> {

    override suspend fun emit(value: Pair<WorkoutExercise, Duration>) {
        // Stops before seeking if the collecting coroutine is cancelled.
        currentCoroutineContext().ensureActive()
        val position = caster.calculateSeekPosition(value.first)
        val chromeCastHelper = caster.chromeCastHelper
        val options = MediaSeekOptions.Builder()
            .setPosition(position.inWholeMilliseconds)
            .build()
        // A null remote media client skips the seek, though the options are still built.
        chromeCastHelper.getRemoteMediaClient()?.seek(options)
    }

}
