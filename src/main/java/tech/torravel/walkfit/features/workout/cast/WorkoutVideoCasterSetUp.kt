/*
 * Registers the cast callbacks and session listener, then runs two flows inside a supervisor
 * scope. The first flow combines four sources into one "should cast" flag, and each change of that
 * flag starts or cancels a job that observes the active exercise. The second flow stops remote
 * playback whenever the metrics flow turns false. Both flows log failures and then resubscribe.
 */
package tech.torravel.walkfit.features.workout.cast

import com.google.android.gms.cast.framework.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal suspend fun WorkoutVideoCaster.setUp(): Job {
    chromeCastHelper.mediaCallbacks += remoteMediaCallback
    // The safe call skips registration when no remote media client exists yet.
    chromeCastHelper.getRemoteMediaClient()?.registerCallback(remoteMediaCallback)
    chromeCastHelper.castContext?.sessionManager?.addSessionManagerListener(
        chromeCastHelper.sessionListener,
        Session::class.java
    )

    // supervisorScope waits for every launched child before it returns the Job from the last
    // launchIn. A failure in one child does not cancel the other.
    return supervisorScope {
        var activeCastingJob: Job? = null

        // Restarts observing of the active exercise whenever the casting conditions change
        combine(
            workoutController.createMetricsFlow(),
            flow<WorkoutWithExercises?> {
                workoutController.workoutWithExercises.collect {
                    // Workouts that are not all-fitness become null, so the combined flag is false
                    // for them.
                    emit(it?.takeIf { workout -> workout.isAllFitness() })
                }
            },
            chromeCastHelper.state,
            workoutController.startInfoState
        ) { isActive, workout, castState, startInfoState ->
            isActive && workout != null && castState == ChromeCastState.CONNECTED &&
                startInfoState?.isBroadcastEnabled == true
        }
            .distinctUntilChanged()
            .onEach { shouldCast ->
                activeCastingJob?.cancel()
                // The previous job is cancelled first, so at most one observer runs at a time.
                // Because of distinctUntilChanged, this only runs when the flag flips.
                activeCastingJob = if (shouldCast) launch { startObservingActiveCasting() } else null
            }
            .retry { exception ->
                GlobalExceptionLogger.log(exception)
                // Returning true retries on every exception, which resubscribes all four combined
                // sources.
                true
            }
            .launchIn(this)

        workoutController
            .createMetricsFlow()
            .distinctUntilChanged()
            .filter { !it }
            .onEach {
                // This runs on each transition to false, including a first emission of false.
                chromeCastHelper.getRemoteMediaClient()?.stop()
            }
            .retry { exception ->
                GlobalExceptionLogger.log(exception)
                true
            }
            .launchIn(this)
    }
}
