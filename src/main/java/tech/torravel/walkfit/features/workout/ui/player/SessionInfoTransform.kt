/*
 * Forwards every start-workout info value from the controller's state to the collector. With no
 * controller, the null state goes through orEmpty and whatever that yields is forwarded instead.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal suspend fun sessionInfoTransform(
    collector: FlowCollector<WorkoutController.StartWorkoutInfo>,
    controller: WorkoutController?,
) {
    collector.emitAll(controller?.startInfoState.orEmpty())
}
