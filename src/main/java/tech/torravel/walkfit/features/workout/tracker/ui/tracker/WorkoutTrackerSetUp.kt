/*
 * Starts the tracked workout and connects the tracker screen to its live data. It waits for the
 * first workout controller and starts the workout with the view model's launch parameters. It
 * reads the installed music apps once, then hands the view model a combined flow of controller and
 * settings updates to turn into events. The GPS check runs in its own coroutine, so it doesn't
 * delay that connection.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.currentValue
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class WorkoutTrackerSetUp(private val viewModel: WorkoutTrackerViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // Suspends until the controller flow emits, and later controller emissions are ignored for
        // the rest of setup.
        val workoutController = viewModel.workoutControllerFlow.first()

        workoutController.startWorkout(
            type = viewModel.workoutType,
            workoutId = viewModel.workoutId,
            startedAt = viewModel.startedAt,
            isResumed = viewModel.isResumed,
            isFirstLaunch = viewModel.isFirstLaunch,
        )

        // Read only once here, so apps installed or removed later never show up in the updates.
        val installedMusicApps = viewModel.installedMusicAppsInteractor().keys.toPersistentSet()

        // GPS tracking can't stay on without location permissions
        scope.launch {
            if (viewModel.gpsTrackingEnabled.currentValue() && !viewModel.locationPermissionsGranted.value) {
                viewModel.sendEvent(WorkoutTrackerEvent.GpsTrackingCheckChanged(false))
            }
        }

        // A zero buffer with DROP_OLDEST conflates the updates: when the collector lags, only the
        // newest combined event is kept, and stale intermediate ones are dropped rather than
        // queued.
        viewModel.collectEvents(
            WorkoutDataUpdatesFlow(
                flows = arrayOf(
                    workoutController.workoutState,
                    workoutController.completedActivityIdFlow,
                    workoutController.introTimeLeftMillisFlow.filterNotNull(),
                    workoutController.workoutWithExercises.filterNotNull(),
                    viewModel.audioGuidanceEnabled.asFlow(),
                    viewModel.gpsTrackingEnabled.asFlow(),
                    viewModel.gpsAccuracy.asFlow(),
                    viewModel.gpsUpdateFrequency.asFlow(),
                    viewModel.locationPermissionsGranted,
                    viewModel.treadmillInteractor.observeIsTreadmill(viewModel.workoutId),
                    viewModel.isMapFullScreen,
                    workoutController.workoutDetailsSummary,
                    workoutController.userStepLengthFlow.filterNotNull(),
                ),
                installedMusicApps = installedMusicApps,
            ).buffer(0, BufferOverflow.DROP_OLDEST)
        )
    }
}
