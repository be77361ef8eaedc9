package tech.torravel.walkfit.features.workout.cast

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

// A wrapper flow that emits only the upstream pairs whose duration is zero
class CastingDurationFlow(
    private val upstream: Flow<Pair<WorkoutExercise, Duration>>
) : Flow<Pair<WorkoutExercise, Duration>> {

    override suspend fun collect(collector: FlowCollector<Pair<WorkoutExercise, Duration>>) {
        // Each collect wraps its own collector in a new filter and collects upstream again, so
        // collectors share no state.
        upstream.collect(CastingDurationFilter(downstream = collector))
    }

}
