/*
 * Ends a free walk by either saving it or just stopping it. A walk is saved only if it has a
 * session id, no tracking job is active and at least ten seconds have elapsed. Saving runs in a
 * new job kept as the controller's tracking job. Inside that job, finishing tracking and storing
 * the steps, calories, distance, time, goal and routes run side by side. The state becomes
 * Completed with the walk id only after both finish; otherwise tracking completes at once and the
 * state becomes Stopped.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.models.history.activities.enums.toGoalType

@OptIn(ExperimentalTime::class)
internal suspend fun CoroutineScope.handleFreeWalkStop(controller: FreeWalkController) {
    val freeWalkId = controller.readOnlySessionIdFlow.value
    // Walks shorter than ten seconds are stopped without being saved
    if (freeWalkId != null && controller.trackingJob?.isActive != true && controller.elapsedTime.first().toLong(DurationUnit.SECONDS) >= 10L) {
        controller.trackingJob = launch {
            // Suspends until the walk params are non-null, so storing the walk waits for them.
            val params = controller.paramsFlow.firstNotNull()
            listOf(
                launch { controller.trackComplete() },
                launch {
                    controller.completeFreeWalkInteractor.completeFreeWalk(
                        freeWalkId = freeWalkId,
                        steps = controller.stepsFlow.first(),
                        burnedCal = controller.caloriesFlow.first(),
                        km = controller.distanceFlow.first(),
                        totalMS = controller.elapsedTime.value,
                        goalValue = params.goalValue,
                        goalType = params.goalType.toGoalType(),
                        routes = controller.routes.value,
                    )
                },
            ).joinAll()
            controller.lastActionState.value = FinishedActivityState.Completed(freeWalkId)
        }
    } else {
        controller.trackComplete()
        controller.lastActionState.value = FinishedActivityState.Stopped
    }
}
