/*
 * Called on a FlowCollector, it re-emits every workout from the controller's workoutWithExercises
 * flow, suspending until that source flow completes or the caller is cancelled.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal suspend fun FlowCollector<WorkoutWithExercises>.emitWorkoutsFrom(controller: WorkoutController) {
    emitAll(controller.workoutWithExercises)
}
