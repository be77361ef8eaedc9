/*
 * Relays each workout-with-exercises value from the controller, null included, into the receiving
 * collector, and emitAll keeps suspending until the controller's flow completes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun FlowCollector<WorkoutWithExercises?>.emitWorkoutWithExercises(
    controller: WorkoutController,
) = emitAll(controller.workoutWithExercises)
