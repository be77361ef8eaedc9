/*
 * Re-emits the controller's workout state, turned into a Boolean by mapState, into the receiving
 * collector until that flow ends.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun FlowCollector<Boolean>.emitWorkoutRunning(controller: WorkoutController) =
    emitAll(controller.workoutState.mapState())
