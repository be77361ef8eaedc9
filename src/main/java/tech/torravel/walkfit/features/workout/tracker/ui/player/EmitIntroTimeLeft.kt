/*
 * Forwards the controller's introTimeLeft pairs, each holding a possibly null exercise and a
 * Millis amount, into the receiving collector, and suspends for as long as that flow keeps
 * running.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun FlowCollector<Pair<WorkoutExercise?, Millis>>.emitIntroTimeLeft(
    controller: WorkoutController,
) = emitAll(controller.introTimeLeft)
