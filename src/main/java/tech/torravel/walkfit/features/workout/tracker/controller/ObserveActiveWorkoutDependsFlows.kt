/*
 * Starts the long-running coroutines that keep a workout controller's audio guide, step fetching
 * and GPS tracking in line with its state flows. Each observer runs as its own child of the
 * receiver scope, so cancelling that scope stops them all. They share the controller's audioGuider
 * and gpsRoutesTracker.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

@Suppress("detekt:LongMethod")
internal fun CoroutineScope.observeActiveWorkoutDependsFlows(
    controller: WorkoutController,
) {
    launch {
        observeExerciseTimeLeftEvents(controller)
    }

    launch {
        observeIntroductionCountdownEvents(controller)
    }

    launch {
        controller.elapsedTime.collect { elapsed ->
            currentCoroutineContext().ensureActive()
            controller.audioGuider.onTimeElapsed(elapsed.value)
        }
    }

    val guidanceEnabledFlow = controller.isWorkoutAudioGuidanceEnabledInteractor.invoke().updates()

    launch {
        guidanceEnabledFlow.collect { isEnabled ->
            currentCoroutineContext().ensureActive()
            val audioGuider = controller.audioGuider
            // The flag is updated on every emission, but playback is cut only when guidance turns
            // off mid-phrase.
            audioGuider.isGuidanceEnabled = isEnabled
            // Guidance was switched off while a phrase is playing
            if (!isEnabled && audioGuider.player.isPlaying()) {
                audioGuider.stop()
            }
        }
    }

    // Any emission from these four flows, with nulls dropped, counts as a tick. A step fetch
    // happens on every tick while isStepsFetchEnabled is true.
    val timeAndStateChanges = merge(
        controller.introTimeLeft,
        controller.elapsedTime,
        controller.currentExercise,
        controller.workoutState
    ).filterNotNull()

    launch {
        timeAndStateChanges.collect {
            currentCoroutineContext().ensureActive()
            if (controller.isStepsFetchEnabled.value) {
                controller.fetchSteps()
            }
        }
    }

    // combine emits only after all three flows have emitted once. GPS is needed only for a
    // non-null, non-FITNESS workout outside indoor mode with GPS on; a null workout gives false.
    val oneGpsEnabledFlow = combine(
        controller.activeWorkout,
        controller.isGpsEnabledInteractor.invoke().updates(),
        controller.isIndoorModeInteractor.invoke().updates()
    ) { workout, isGpsEnabled, isIndoorMode ->
        workout != null && workout.activityType != WorkoutActivityType.FITNESS && !isIndoorMode && isGpsEnabled
    }

    launch {
        oneGpsEnabledFlow.collect { isGpsNeeded ->
            currentCoroutineContext().ensureActive()
            controller.gpsRoutesTracker.locationTracker.isEnabled = isGpsNeeded
            // Outside RUNNING only the isEnabled flag changes. The tracker is started or stopped
            // only during a running workout.
            if (controller.workoutState.value == WorkoutState.RUNNING) {
                val gpsRoutesTracker = controller.gpsRoutesTracker
                if (isGpsNeeded) {
                    gpsRoutesTracker.isStarted = true
                    gpsRoutesTracker.locationTracker.start()
                } else {
                    gpsRoutesTracker.locationTracker.stop()
                }
            }
        }
    }

    // Collecting this via launchIn applies both settings to the tracker whenever either one
    // changes, once each has emitted.
    val oneGpsKottageFlow = combine(
        controller.workoutGpsAccuracyInteractor.invoke().updates(),
        controller.workoutGpsUpdateFrequencyInteractor.invoke().updates()
    ) { accuracy, updateIntervalSeconds ->
        controller.gpsRoutesTracker.updateSettings(accuracy, updateIntervalSeconds)
    }

    oneGpsKottageFlow
        .launchIn(this)

    launch {
        observeActiveWorkoutOwner(controller)
    }
}
