/*
 * Keeps casting in step with the running workout. setUp registers callbacks and a session
 * listener, then runs two collectors until its caller is cancelled. One cancels or refreshes the
 * cast job on each change of activity, valid workout or cast state; the other starts a session
 * whenever an active workout meets a connected device.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import timber.log.Timber

class WorkoutVideoCaster(
    private val workoutController: WorkoutController,
    private val chromeCastHelper: ChromeCastHelper,
) {
    private val remoteMediaCallback = object : RemoteMediaClient.Callback() {}

    suspend fun setUp() = coroutineScope {
        chromeCastHelper.mediaCallbacks += remoteMediaCallback
        chromeCastHelper.getRemoteMediaClient()?.registerCallback(remoteMediaCallback)
        chromeCastHelper.castContext.sessionManager.addSessionManagerListener(
            chromeCastHelper.sessionListener,
            Session::class.java
        )

        // Both collectors run here until cancelled. supervisorScope keeps a failure in one from
        // cancelling the other, and retry { true } restarts a collector after any exception from
        // its combine or onEach.
        try { supervisorScope {
            // Declared outside onEach so it survives between emissions, letting a later inactive
            // emission cancel the job started earlier.
            var castJob: Job? = null

            combine(
                workoutController.isWorkoutActive,
                // Only valid workouts are passed on, anything else becomes null
                flow<WorkoutWithExercises?> {
                    // Invalid workouts are mapped to null rather than dropped, so combine still
                    // emits and the workout slot is cleared.
                    workoutController.workoutWithExercises.collect { workout ->
                        emit(workout?.takeIf { it.isValid })
                    }
                },
                chromeCastHelper.castState,
            ) { isWorkoutActive, workout, castState ->
                Triple(isWorkoutActive, workout, castState)
            }
                .distinctUntilChanged()
                .onEach {
                    val (isWorkoutActive, workout, castState) = it

                    if (!isWorkoutActive) {
                        Timber.tag(TAG).d("Workout isn't active = $isWorkoutActive")

                        castJob?.cancel()
                        return@onEach
                    }

                    // Takes one snapshot of the current exercise; if that flow ends empty, the
                    // emission is logged and skipped.
                    val currentTimeAndExercise = workoutController
                        .exerciseWithTime
                        .firstOrNull()
                        ?: run {
                            Timber.tag(TAG).e("Current time and exercise is null")

                            return@onEach
                        }

                    // Rest periods trigger no seek, so an earlier castJob keeps running through
                    // them.
                    val currentExercise = currentTimeAndExercise.exercise.takeIf { !it.isRest }
                        ?: run {
                            Timber.tag(TAG).e("Current exercise $currentTimeAndExercise is null")

                            return@onEach
                        }

                    // Here this is the supervisorScope, so seekOrInit's work ends with setUp; for
                    // example, (true, valid workout, CONNECTED) on a non-rest exercise passes that
                    // exercise's videoImpulseDuration.
                    castJob = chromeCastHelper.seekOrInit(
                        coroutineScope = this,
                        currentImpulseTime = currentExercise.videoImpulseDuration,
                        workout = workout,
                        castState = castState,
                    )
                }
                .retry { true }
                .launchIn(this)

            // Fires only on the edge into active-and-connected: when (true, NOT_CONNECTED) becomes
            // (true, CONNECTED), startSession runs once, and it runs again only after the pair
            // drops to false.
            workoutController.isWorkoutActive
                .combine(chromeCastHelper.castState) { isWorkoutActive, castState ->
                    isWorkoutActive && castState == CastState.CONNECTED
                }
                .distinctUntilChanged()
                .filter { it }
                .onEach {
                    // Unlike the first collector, rest exercises are not skipped here, and a
                    // missing exercise falls back to Millis.ZERO.
                    chromeCastHelper.startSession(
                        vis = workoutController
                            .exerciseWithTime
                            .firstOrNull()
                            ?.exercise
                            ?.videoImpulseDuration
                            ?: Millis.ZERO
                    )
                }
                .retry { true }
                .launchIn(this)
        } } finally {
            chromeCastHelper.mediaCallbacks -= remoteMediaCallback
            chromeCastHelper.getRemoteMediaClient()?.unregisterCallback(remoteMediaCallback)
            chromeCastHelper.castContext.sessionManager.removeSessionManagerListener(
                chromeCastHelper.sessionListener,
                Session::class.java
            )
        }
    }

    private companion object {
        private const val TAG = "WorkoutVideoCaster"
    }
}
