/*
 * Forwards every value of the controller's currentExercise flow, null included, into the receiving
 * collector, and suspends until that flow completes or the collector is cancelled.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun FlowCollector<WorkoutExercise?>.emitCurrentExercise(
    controller: WorkoutController,
) = emitAll(controller.currentExercise)
