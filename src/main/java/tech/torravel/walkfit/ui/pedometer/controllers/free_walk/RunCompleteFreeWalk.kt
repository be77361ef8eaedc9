/*
 * Finishes a free walk in three steps. It reports a snapshot of time, calories, distance and steps
 * through trackComplete, then starts the completion notice in a child coroutine. If there is a
 * session id and no reset job is running, it stores a new controller.resetJob that saves the
 * step-period summary and the completed walk at the same time, then publishes the session id to
 * pendingGoalFlow.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.extention.round
import tech.torravel.walkfit.core.extensions.awaitFirst
import tech.torravel.walkfit.core.model.Units

internal suspend fun CoroutineScope.runCompleteFreeWalk(controller: FreeWalkController) {
    val t = controller.timeFlow.value.toSeconds()

    // linkedMapOf keeps the keys in insertion order: time, calories, distance, steps; calories and
    // distance go through round(1).
    val freeWalkData = linkedMapOf(
        "time" to t,
        "calories" to controller.caloriesFlow.value.toDouble().round(1),
        "distance" to controller.distanceFlow.value.toDouble().round(1),
        "steps" to controller.stepsFlow.value
    )

    controller.trackComplete(freeWalkData)

    // Launched rather than awaited, so the notification does not hold up the save below.
    launch { controller.notifyFreeWalkCompleted() }

    controller.sessionIdState.value.let { sessionId ->
        if (sessionId != null && (controller.resetJob == null || controller.resetJob?.isActive == false)) {
            // Read before launching, so the save uses the periods as they were at completion, not
            // later values.
            val stepPeriods = controller.stepPeriodsTracker.periodsFlow.value

            controller.resetJob = launch {
                // For an imperial user, metricSplits comes from getDistanceSplits(METRIC) and
                // imperialSplits from currentSplits; a metric or null unit takes the other branch.
                val metricSplits = when (controller.userFlow.value) {
                    Units.IMPERIAL -> FreeWalkController.getDistanceSplits(controller, Units.METRIC).first()
                    Units.METRIC, null -> controller.currentSplits.value
                }
                val imperialSplits = when (controller.userFlow.value) {
                    Units.IMPERIAL -> controller.currentSplits.value
                    Units.METRIC, null -> FreeWalkController.getDistanceSplits(controller, Units.IMPERIAL).first()
                }

                // Both saves run concurrently, and joinAll waits for both of them.
                joinAll(
                    launch {
                        controller.saveTempDeviceHistorySummaryInteractor(
                            sessionId,
                            stepPeriods,
                            null
                        )
                    },
                    launch {
                        controller.completeFreeWalkInteractor(
                            sessionId,
                            controller.caloriesFlow.value.toDouble(),
                            controller.timeFlow.value.s,
                            controller.distanceFlow.value.toDouble(),
                            controller.stepsFlow.value.toInt(),
                            controller.routeStateFlow.awaitFirst().goal,
                            controller.freeWalkGoalStrategyFactory.getGoalType(),
                            metricSplits,
                            imperialSplits,
                            controller.gpsPointsFlow.value
                        )
                    }
                )

                // Runs only after both children finish; if either one throws, pendingGoalFlow is
                // not updated.
                controller.pendingGoalFlow.value = sessionId
            }
        }
    }
}
