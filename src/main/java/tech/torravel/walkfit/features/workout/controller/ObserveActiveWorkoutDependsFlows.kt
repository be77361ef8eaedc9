/*
 * Connects a workout controller's flows to side effects inside the caller's coroutine scope, with
 * each observer running as its own child coroutine so that cancelling the scope stops them all
 * together. Timer events switch the audio guider and may complete a step. Time and duration ticks
 * schedule phrases, and a preference toggles audio. Progress sources trigger refreshes, state
 * changes start or finalize health data capture, and workout and background status decide the
 * metronome track and whether GPS is needed. The function returns right after launching, and
 * calling it again in the same scope duplicates every observer.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal fun CoroutineScope.observeActiveWorkoutDependsFlows(controller: WorkoutController) {
    launch(EmptyCoroutineContext) {
        controller.timerFlow.collect { triggerAction ->
            currentCoroutineContext().ensureActive()
            when (triggerAction) {
                is WorkoutController.TriggerAction.OnTimerStarted -> {
                    controller.audioGuider.isTimerEnabled = true
                    controller.audioGuider.playAudio(completed = true)
                }

                is WorkoutController.TriggerAction.OnTimerEnded -> {
                    controller.audioGuider.isTimerEnabled = false
                    // A timer that ends without its step completed only disables the timer in the
                    // guider and leaves the step open.
                    if (triggerAction.stepCompleted) {
                        controller.completeStep(restDuration = triggerAction.restDuration)
                    }
                }
            }
        }
    }

    launch(EmptyCoroutineContext) {
        controller.timeFlow.collect {
            currentCoroutineContext().ensureActive()
            // Time and duration both feed the same phrase scheduler, so due phrases are checked on
            // ticks from either source.
            controller.audioGuider.launchDuePhrases(timeValue = it)
        }
    }

    launch(EmptyCoroutineContext) {
        controller.durationFlow.collect {
            currentCoroutineContext().ensureActive()
            controller.audioGuider.launchDuePhrases(timeValue = it)
        }
    }

    launch(EmptyCoroutineContext) {
        controller.preferencesManager.dataStore.audioGuidanceEnabled.updates().collect { isEnabled ->
            currentCoroutineContext().ensureActive()
            controller.audioGuider.apply {
                enabled = isEnabled
                // Disabling stops audio only if something is playing, and enabling does not
                // restart earlier playback.
                if (!isEnabled && mediaPlayer.isPlaying) {
                    resetPlayback()
                }
            }
        }
    }

    launch {
        controller.observeLastDailySteps()
    }

    // Refresh whenever one of these flows emits a value
    launch(EmptyCoroutineContext) {
        merge(
            controller.progressFlow,
            controller.durationFlow.distinctUntilChangedBy { it.inWholeSeconds },
            controller.lastStepsFlow,
            controller.pedometerStepsFlow(),
        ).filterNotNull().collect {
            currentCoroutineContext().ensureActive()
            // Emissions outside an in-progress workout are dropped rather than queued.
            if (controller.isWorkoutInProgress()) controller.refresh()
        }
    }

    launch(EmptyCoroutineContext) {
        // Only changes of state pass through, so payload updates that keep the same state are
        // ignored.
        controller.workoutPayloadManager.mergedPayload.distinctUntilChangedBy { it.state }.collect { payload ->
            currentCoroutineContext().ensureActive()
            when (payload.state) {
                WorkoutState.RUNNING -> {
                    // These calls run in the controller's own scope, so the period restart below
                    // does not wait for them.
                    controller.launch {
                        controller.healthDataManager.startMeasuringDataIfNeed()
                        controller.healthDataManager.startTakeLastData()
                    }
                    controller.periodsManager.periodTimer.restartPeriod(stateTimestamp = payload.stateTimestamp)
                }

                else -> controller.healthDataManager.lastDataTracker.takeFinalLastData()
            }
        }
    }

    // Metronome Track
    combine(
        controller.workoutWithExercises.filterNotNull(),
        controller.workoutPayloadManager.mergedPayload.distinctUntilChangedBy {
            // The key is a single boolean, so the track is rebuilt only when "running in
            // background" flips or the workout emits.
            it.state == WorkoutState.RUNNING && it.isInBackground
        },
    ) { workoutWithExercises, payload ->
        val isRunningInBackground = payload.state == WorkoutState.RUNNING && payload.isInBackground
        val exerciseList = if (isRunningInBackground) {
            workoutWithExercises.replaceDeferredLock
        } else {
            workoutWithExercises.replaceStepsExercisesAndDurations
        }
        controller.audioGuider.metronomePlayer.metronomeTrack = exerciseList.buildMetronomeTrack()
    }.launchIn(scope = this@observeActiveWorkoutDependsFlows)

    launch {
        controller.observeLocation()
    }

    launch {
        controller.observeLocationValidity()
    }

    // Location and Gps state
    launch(EmptyCoroutineContext) {
        controller.workoutFlow.combine(controller.locationPermissionInteractor()) { workout, isGranted ->
            val descriptor = workout?.aiWorkoutRequestData?.descriptorID
            // A null workout, request data or descriptor yields false, so GPS is not requested.
            descriptor?.isGpsTrackingExerciseType(isLocationPermissionGranted = isGranted) == true
        }.collect { isGpsNeeded ->
            currentCoroutineContext().ensureActive()
            controller.gpsEnablerManager.shouldEnable = isGpsNeeded
        }
    }
}
