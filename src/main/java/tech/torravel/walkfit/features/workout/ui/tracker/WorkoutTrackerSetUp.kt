package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.math.roundToInt
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils.computeSpeed
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils.convertSpeedToPace

/**
 * The workout is started before its flows are observed, so the first combined values already
 * reflect the started workout.
 */
internal suspend fun WorkoutTrackerViewModel.setUpTracker() {
    val controller = controllerFlow.first()
    controller.startWorkout(
        workoutPosition,
        workoutId,
        trainingPlanId,
        isWarmUpEnabled,
        isCoolDownEnabled,
        isBroadcastEnabled,
    )

    // The current exercise with its time left, worked out from the periods on every tick
    val timeLeft = controller.durationFlow.mapNotNull {
        controller.periodsManager.calculateTimeLefts(true)
        controller.timeFlow.value
    }

    // The keys are read once here, so later installed music apps never reach the DataUpdated
    // events. DataUpdated values are positional, so reordering the array below shifts the index of
    // every value. The filterNotNull flows hold back all events until each of them yields a
    // non-null value.
    val inputTypeKeys = installedMusicAppsInteractor().keys.toPersistentSet()

    // Only the latest data update is kept when the consumer is slower than the producers
    collectEvents(
        WorkoutTrackerSetUpCombine(
            arrayOf<Flow<Any?>>(
                controller.workoutStateFlow(),
                controller.completedActivityId,
                timeLeft.map { (exercise, left) -> exercise to (1 - left / exercise.predictedTime).toFloat() },
                controller.workoutWithExercises.filterNotNull(),
                isAudioGuidanceEnabled.updates(),
                controller.isFineLocationPermissionGrantedInteractor(),
                isFullScreenMap,
                controller.workoutProgress,
                controller.userUnitsFlow.filterNotNull(),
                timeLeft,
                controller.stepsState,
                controller.caloriesState.map { it.roundToInt() },
                controller.detailsManager.summaryStream.map { convertSpeedToPace(computeSpeed(it.distance, it.time)) },
                controller.paceState,
                controller.durationFlow,
                controller.distanceState,
            ),
            inputTypeKeys
        ).buffer(0, BufferOverflow.DROP_OLDEST)
    )
}
