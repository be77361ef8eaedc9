/*
 * Starts a workout from the preview screen. It records the click and decides whether video
 * preparation is on. It then asks for the workout service, waits for the service and a loaded
 * workout, and opens the tracker.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewEffect

internal suspend fun WorkoutPreviewViewModel.startWorkout() {
    trackStartClick()

    // Remote configs are only consulted when no cast session is connected or connecting
    videoPreparationEnabled = chromeCastHelper.currentCastState.isConnectedOrConnecting()
            || remoteConfigsProvider.fetchRemoteConfigs().isBroadcastStartOnTrackerScreenEnabled

    try {
        // All five steps share one 15-second limit. If starting, binding or loading stalls, the
        // tracker is never opened; the timeout is logged and an error effect is emitted instead.
        withTimeout(15.seconds) {
            startServiceIfNeedInteractor(serviceType = ServiceType.WORKOUT)
            sectionEvents.emit(WorkoutPreviewEffect.BindService)
            // Waits for the first service value after the bind effect is sent.
            workoutControllerProvider.serviceFlow.first()
            val workout = workoutFlowState.firstNotNull()
            sectionEvents.emit(WorkoutPreviewEffect.OpenWorkoutTracker(workout = workout))
        }
    } catch (e: TimeoutCancellationException) {
        val exception = StartWorkoutServiceException("Workout service didn't start at 15 seconds")
        errorLogger.log(exception, domain = ErrorLogger.Domain.Workout)
        sectionEvents.emit(WorkoutPreviewEffect.ShowError)
    }
}
