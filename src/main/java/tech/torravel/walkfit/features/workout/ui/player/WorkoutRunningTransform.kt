/*
 * Reduces the controller's workout state flow to a running flag and forwards it into the given
 * collector. The call lasts as long as that state flow.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutRunningTransform : suspend (
    FlowCollector<Boolean>,
    WorkoutController
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, controller: WorkoutController) {
        collector.emitAll(
            controller.workoutStateFlow()
                .map {
                    // Playing, Resting and TransitionToFitness count as running. Every other
                    // state, including any state added later, maps to false.
                    it is WorkoutController.WorkoutState.Playing
                            || it is WorkoutController.WorkoutState.Resting
                            || it is WorkoutController.WorkoutState.TransitionToFitness
                }
        )
    }
}
