/*
 * Forwards the controller's current-exercise flow, whose values may be null, into the given
 * collector supplied alongside the controller.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutExerciseTransform : suspend (
    FlowCollector<WorkoutExercise?>,
    WorkoutController
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WorkoutExercise?>, controller: WorkoutController) {
        // emitAll suspends until exerciseWithPayloadFlow completes, so this call lasts as long as
        // that flow.
        collector.emitAll(controller.exerciseWithPayloadFlow)
    }
}
