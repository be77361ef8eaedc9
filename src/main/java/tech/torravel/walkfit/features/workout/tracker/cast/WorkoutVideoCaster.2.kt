/*
 * Keeps the workout video on a Cast receiver in step with the local workout controller, in both
 * directions. setUp watches the casting flag, the workout and the cast state. When all three allow
 * casting, it starts the video server on the IO dispatcher and registers a status callback. When
 * they stop allowing it, it cancels that job, stops the server and calls A on the client. The
 * callback passes play and pause changes from the receiver to the controller, or makes the
 * receiver match the controller, then moves the receiver to the current exercise at the offset
 * from computeSeekPosition. A second watcher clears the video files once casting is off and no
 * device is connected or connecting.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.core.extensions.orThrow
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class WorkoutVideoCaster @AssistedInject constructor(
    @Assisted private val workoutController: WorkoutController,
    private val chromeCastHelper: ChromeCastHelper,
    private val server: WorkoutVideoCastServer,
    private val workoutVideoFilesManager: WorkoutVideoFilesManager
) {
    /**
     * Last play state seen from the receiver, kept between callback calls; it is null until the
     * first playing or paused status, so that first update is never taken as a toggle.
     */
    private var wasPlaying: Boolean? = null
    private val remoteMediaCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val mediaStatus = chromeCastHelper.remoteMediaClient?.mediaStatus ?: return
            // Only these two states are acted on; any other state ends the update early and leaves
            // wasPlaying unchanged.
            val castingPlaybackStateIsPlaying = when (mediaStatus.x) {
                MediaStatus.PLAYER_STATE_PAUSED -> false
                MediaStatus.PLAYER_STATE_PLAYING -> true
                else -> return
            }

            chromeCastHelper.remoteMediaClient.let { remoteMediaClient ->
                when {
                    // This branch is checked first. A change since the last seen state comes from
                    // the receiver, so the controller follows it; only when nothing changed do the
                    // next branches make the receiver match the controller through r or q.
                    wasPlaying != null && castingPlaybackStateIsPlaying != wasPlaying -> {
                        if (castingPlaybackStateIsPlaying) {
                            workoutController.resumeWorkout()
                        } else {
                            workoutController.pauseWorkout()
                        }
                    }

                    workoutController.workoutState.value == WorkoutState.RUNNING && !castingPlaybackStateIsPlaying -> {
                        remoteMediaClient?.r()
                    }

                    workoutController.workoutState.value != WorkoutState.RUNNING && castingPlaybackStateIsPlaying -> {
                        remoteMediaClient?.q()
                    }
                }
                // Stored after the when, so the next update compares against this status.
                wasPlaying = castingPlaybackStateIsPlaying

                workoutController.currentExercise.value?.let { currentExercise ->
                    val seekPosition = computeSeekPosition(currentExercise)
                    val itemIds = remoteMediaClient?.mediaQueue

                    // The queue item is looked up by the exercise's index, so queue order must
                    // match exercise order.
                    val currentMediaQueueItemId = if (remoteMediaClient != null && itemIds != null) {
                        itemIds.itemIdAtIndex(currentExercise.index)
                    } else {
                        null
                    }

                    // When the receiver sits on another item, s jumps to the exercise's item and
                    // offset. Otherwise it seeks only if mediaStatus.z is more than 1000 ms from
                    // seekPosition: 12,400 against 13,000 differs by 600 and is left alone, while
                    // 14,000 differs by 1,600 and seeks.
                    if (currentMediaQueueItemId != null && currentMediaQueueItemId != mediaStatus.v) {
                        remoteMediaClient?.s(currentMediaQueueItemId, seekPosition)
                    } else {
                        if (abs(mediaStatus.z - seekPosition) > 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                            MediaSeekOptions.Builder()
                                .setPosition(seekPosition)
                                .build()
                                .let { chromeCastHelper.remoteMediaClient?.seek(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a millisecond offset. Timer values count only when they belong to this exercise's
     * index, and the exercise value must be a Time value, since it goes through orThrow. During an
     * intro, boundary = millis − intro time left, floored at 0. With millis 5000, intro 2000 and
     * duration 30000, the result is 3000 + 30000 = 33000. Otherwise, with 10000 ms of exercise
     * left, the result is 30000 − 10000 = 20000. In any other case it returns 0.
     */
    fun computeSeekPosition(nextExercise: WorkoutExercise): Long {
        val exerciseTimeLeft: Long? = workoutController.exerciseTimeLeft.value
            ?.takeIf { it.first?.index == nextExercise.index }
            ?.second
            ?.value
        val nextExerciseDuration = nextExercise.duration?.value

        val introTimeLeft: Long? = workoutController.introTimeLeft.value
            ?.takeIf { it.first?.index == nextExercise.index }
            ?.second
            ?.value
        val timeValue = (nextExercise.value as? WorkoutExercise.Value.Time).orThrow()

        val nextExerciseTimeLeftBoundary =
            introTimeLeft
                ?.let { timeLeft ->
                    (timeValue.millis - timeLeft).coerceAtLeast(0L)
                } ?: 0L

        return when {
            nextExerciseTimeLeftBoundary > 0L -> {
                ((nextExerciseDuration ?: 0L) + nextExerciseTimeLeftBoundary)
            }

            exerciseTimeLeft != null && exerciseTimeLeft > 0L && nextExerciseDuration != null -> {
                (nextExerciseDuration - exerciseTimeLeft).coerceAtLeast(0L)
            }

            else -> {
                0L
            }
        }
    }

    suspend fun setUp() {
        // Both flows are collected on the main thread, where the Cast client calls are made.
        withContext(Dispatchers.Main) {
            launch {
                var activeCastingJob: Job? = null

                combine(
                    workoutController.isCasting,
                    workoutController.workout,
                    workoutController.castState
                ) { isCasting, workout, castState ->
                    isCastingWithWorkout(isCasting, workout, castState)
                }
                    .distinctUntilChanged()
                    .onEach { isCasting ->
                        if (isCasting) {
                            // Not awaited, so callback observation starts while the server is
                            // still starting.
                            launch(Dispatchers.IO) {
                                server.start()
                            }
                            // Cancelling any earlier job first keeps at most one callback
                            // registered.
                            activeCastingJob?.cancel()
                            activeCastingJob = launch {
                                startObservingActiveCasting()
                            }
                        } else {
                            // Cancelling unregisters the callback through the finally block in
                            // startObservingActiveCasting.
                            activeCastingJob?.cancel()
                            launch(Dispatchers.IO) {
                                server.stop()
                            }
                            chromeCastHelper.remoteMediaClient?.A()
                        }
                    }
                    .retry { true }
                    .launchIn(this)

                // Runs apart from the flow above. It clears the files on every emission where
                // casting is off and the state is neither connected nor connecting.
                combine(
                    workoutController.isCasting,
                    workoutController.castState
                ) { isCasting, castState ->
                    isNotCastingAndNotConnecting(isCasting, castState)
                }
                    .filter { it }
                    .onEach { workoutVideoFilesManager.clear() }
                    .launchIn(this)
            }
        }
    }

    // Keeps the status callback registered while casting is active.
    private suspend fun startObservingActiveCasting() {
        supervisorScope {
            // If there is no client yet, the job ends without registering, and nothing registers
            // until the combined flag goes false and then true again.
            val remoteMediaClient = chromeCastHelper.remoteMediaClient ?: return@supervisorScope
            wasPlaying = null
            remoteMediaClient.registerCallback(remoteMediaCallback)
            try {
                // Suspends until setUp cancels the job, so the finally block is the only place the
                // callback is removed.
                awaitCancellation()
            } finally {
                remoteMediaClient.unregisterCallback(remoteMediaCallback)
            }
        }
    }

    private fun isNotCastingAndNotConnecting(
        it: Boolean,
        castState: ChromeCastState
    ) = !it && !castState.isConnectedOrConnecting

    /**
     * All three are needed. A connecting state is not enough; only CONNECTED counts.
     */
    private fun isCastingWithWorkout(
        isCasting: Boolean,
        workout: WorkoutWithExercises?,
        castState: ChromeCastState
    ) = isCasting && workout != null && castState == ChromeCastState.CONNECTED

    /**
     * Dagger assisted factory, so the controller is passed in when the caster is created.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(workoutController: WorkoutController): WorkoutVideoCaster
    }
}
