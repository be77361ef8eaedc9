/*
 * Turns the controller's intro countdown in milliseconds into Int and Float pairs through
 * toProgress, then relays them to the receiving collector.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun FlowCollector<Pair<Int, Float>>.emitIntroProgress(
    controller: WorkoutController,
) = emitAll(controller.introTimeLeftMillisFlow.toProgress())
