/*
 * Forwards the controller's timer flow into the given collector. That flow carries pairs of an
 * optional exercise and a duration, or null.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class TimerTransform : suspend (
    FlowCollector<Pair<WorkoutExercise?, Duration>?>,
    WorkoutController
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<WorkoutExercise?, Duration>?>, controller: WorkoutController) {
        // emitAll suspends until timerFlow completes, so this call lasts as long as that flow.
        collector.emitAll(controller.timerFlow)
    }
}
