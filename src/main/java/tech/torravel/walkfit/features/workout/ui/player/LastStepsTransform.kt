/*
 * Forwards the controller's last-steps flow into the given collector. That flow carries pairs of
 * exercise and duration, or null, and the function takes the collector and the controller as
 * arguments.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class LastStepsTransform : suspend (
    FlowCollector<Pair<WorkoutExercise, Duration>?>,
    WorkoutController
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<WorkoutExercise, Duration>?>, controller: WorkoutController) {
        // emitAll suspends until lastStepsFlow completes, so this call runs for as long as that
        // flow does.
        collector.emitAll(controller.lastStepsFlow)
    }
}
