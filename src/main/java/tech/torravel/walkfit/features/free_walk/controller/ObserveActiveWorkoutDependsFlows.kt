/*
 * Starts the collectors that run during an active free walk, each a child of the receiver scope,
 * so cancelling that scope stops them all. The function returns as soon as they are launched. The
 * collectors keep GPS tracking on while fine location is granted, mirror entries, the step goal
 * and the distance and goal flags into controller state, and log parameter changes. They also
 * route bus events and keep the active session maintained once per elapsed minute.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

internal suspend fun CoroutineScope.observeActiveWorkoutDependsFlows(controller: FreeWalkController) {
    launch {
        controller.isFineLocationPermissionGrantedInteractor().collect { isGranted ->
            currentCoroutineContext().ensureActive()
            if (isGranted) {
                controller.gpsRoutesTracker.startTracking(GpsAccuracy.HIGH, GpsUpdateFrequency.HIGH)
            }
        }
    }

    launch {
        // Payloads are compared by their converted entries, so changes that leave the entries the
        // same cause no update.
        controller.mergedPayloadFlow.distinctUntilChanged { old, new ->
            old.toEntriesFromPayload() == new.toEntriesFromPayload()
        }.collect { data ->
            currentCoroutineContext().ensureActive()
            controller._entries.update { data.toEntriesFromPayload() }
        }
    }

    // The elapsed time is filtered to changes in its formatted minutes, so per-second ticks are
    // not logged.
    launch {
        merge(
            controller.distanceFlowSource(),
            controller.calories,
            controller.elapsedTime.distinctUntilChanged { old, new ->
                old.toFormattedMinutes() == new.toFormattedMinutes()
            },
            controller.mergedPayloadFlow.map { Triple(it.calories, it.distance, it.steps) }
                .distinctUntilChanged(),
        ).collect {
            currentCoroutineContext().ensureActive()
            controller.logInfo { "Free walk: update params" }
        }
    }

    controller.appServiceEventBus.events.onEach(::observeWorkoutEvents).launchIn(this)

    // The goal check below reads this value only when the step total changes, so a new target
    // alone does not recompute it.
    controller.freeWalkRepository.targetSteps.onEach { targetSteps ->
        controller._weeklyGoalSteps.emit(targetSteps)
    }.launchIn(this)

    launch {
        controller.distanceFlow
            .map { it.toFloat() >= 1f }
            .distinctUntilChanged()
            .collect { goalReached ->
                currentCoroutineContext().ensureActive()
                if (goalReached) {
                    // The flag is never reset here: distances of 0.8 and then 1.2 set it at 1.2,
                    // and it stays set.
                    controller._isMinimumDistanceReached.value = true
                }
            }
    }

    // The payload's steps are already the walk's running total (120, then 200); the goal is read
    // at each new total.
    controller.payloadFlow.map { it.steps }.distinctUntilChanged().onEach { totalSteps ->
        controller._isGoalCompleted.value = totalSteps >= controller._weeklyGoalSteps.value
    }.launchIn(this)

    // Elapsed time is truncated to whole minutes. For example, 59 s gives 0 and is dropped, while
    // 61 s gives 1 and triggers maintainActiveSession. The call repeats on each new minute or
    // non-null session id, using the current entries.
    controller.elapsedTime.map { it.toLong(DurationUnit.MINUTES) }
        .distinctUntilChanged()
        .filter { it > 0L }
        .combine(controller.readOnlySessionIdFlow.filterNotNull()) { elapsedMinutes, _ ->
            controller.freeWalkRepository.maintainActiveSession(controller.entries.value, elapsedMinutes)
        }
        .launchIn(this)
}
