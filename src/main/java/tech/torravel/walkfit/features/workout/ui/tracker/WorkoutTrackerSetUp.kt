package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The workout is started before its flows are observed, so the first combined values already
 * reflect the started workout.
 */
internal suspend fun WorkoutTrackerViewModel.setUpTracker() {
    val controller = controllerFlow.first()
    controller.startWorkout(
        workoutType,
        activityId,
        diaryMood,
        coachPanelReferrer,
        activeScreenPlayerReferrer,
        description,
    )

    // The keys are read once here, so later changes to typeKeysSource never reach the DataUpdated
    // events. DataUpdated values are positional, so reordering the array below shifts the index of
    // every value. The filterNotNull flows hold back all events until each of them yields a
    // non-null value.
    val inputTypeKeys = typeKeysSource.get().keys.toPersistentSet()

    // Only the latest data update is kept when the consumer is slower than the producers
    observeEvents(
        WorkoutTrackerSetUpCombine(
            arrayOf<Flow<Any?>>(
                controller.workoutStateFlow,
                controller.completedActivityFlow,
                controller.treadmillFlow.filterNotNull(),
                controller.workoutWithExercises.filterNotNull(),
                dataStoreValue.updates(),
                controller.validStartInfoFlow,
                screenModeFlow,
                controller.stepsFlow,
                controller.userUnitsFlow.filterNotNull(),
                controller.lastStepsFlow.filterNotNull(),
                controller.caloriesFlow,
                controller.paceDisplayFlow,
                controller.metricFlow,
                controller.displayDistanceFlow,
                controller.durationFlow,
                controller.speedFlow,
            ),
            inputTypeKeys
        ).buffer(0, BufferOverflow.DROP_OLDEST)
    )
}
