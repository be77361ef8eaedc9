/*
 * Re-emits every (Int, Float) pair that progressOf derives from the controller's treadmill flow,
 * suspending until that flow ends.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal suspend fun FlowCollector<Pair<Int, Float>>.emitProgressFrom(controller: WorkoutController) {
    emitAll(progressOf(controller.treadmillFlow))
}
