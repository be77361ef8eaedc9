package tech.torravel.walkfit.features.workout.cast

import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.internal.BasePendingResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.features.workout.controller.WorkoutController

/**
 * Casts the workout videos to a Chromecast device and keeps the cast playback in sync with the workout.
 */
class WorkoutVideoCaster @AssistedInject internal constructor(
    @Assisted internal val workoutController: WorkoutController,
    internal val chromeCastHelper: ChromeCastHelper,
    private val server: WorkoutVideoCastServer,
    private val workoutVideoFilesManager: WorkoutVideoFilesManager,
) {

    internal val delay: Duration = 0.5.seconds /* Additional delay for casting */

    // The running setUp, cancelled when the controller is destroyed.
    internal var job: Job? = null

    internal val remoteMediaCallback: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {
        override fun onMediaError(mediaError: MediaError) {
            val errorJson = mediaError.toJson()
            val exception = ChromeCastMediaErrorException("Unable to cast media file to tv $errorJson")
            GlobalExceptionLogger.log(exception)
        }

        override fun onStatusUpdated() {
            val remoteMediaClient = chromeCastHelper.getRemoteMediaClient() ?: return
            // Only playing and paused are handled; buffering, idle and unknown states are ignored.
            val mediaStatus = remoteMediaClient.mediaStatus ?: return
            val mediaPlayerState = mediaStatus.playerState
            val castIsPlaying = when (mediaPlayerState) {
                MediaStatus.PLAYER_STATE_PLAYING -> true
                MediaStatus.PLAYER_STATE_PAUSED -> false
                else -> return
            }

            val cast = chromeCastHelper.getRemoteMediaClient()
            // Null means no playing/paused status has been seen since this session's observing
            // began. The first such status only syncs the cast to the workout.
            val isCasting = wasCasting

            // A change from the last seen state came from the receiver side, so it drives the
            // workout instead of being overridden.
            when {
                /** Presence of [wasCasting] indicates the casting was already started */
                isCasting != null && castIsPlaying != isCasting -> {
                    /* The client Play/Pause state was changed, update application state */
                    if (castIsPlaying) {
                        workoutController.resumeWorkout()
                    } else {
                        workoutController.pauseWorkout()
                    }
                }

                else -> {
                    /* Bring the cast playback in line with the workout state */
                    val isRunning = workoutController.getWorkoutState() == WorkoutState.RUNNING
                    when {
                        /* Workout is in running state, cast must be resumed */
                        isRunning && !castIsPlaying -> cast?.play()

                        /* Surprisingly, cast state is playing while our state is not running */
                        !isRunning && castIsPlaying -> cast?.pause()
                    }
                }
            }

            // Remembered so the next update can tell a receiver-side toggle from an echo of our
            // own play/pause.
            wasCasting = castIsPlaying

            /*
             * Compare played exercise / position with the one that is currently casting
             * */
            val exerciseStatus = workoutController.workoutWithExercises.value ?: return
            val playedExercises = exerciseStatus.exercises ?: return

            val playingExercise = playedExercises
                .getOrNull(workoutController.workoutPayloadManager.mergedPayload.value.currentExercisePosition)
                ?: return
            val playingExercisePosition = playingExercise.position

            // Despite the name, this value is in milliseconds.
            val timeSeconds = calculateSeekPosition(playingExercise).inWholeMilliseconds
            val seekValue = when (mediaStatus.playerState) {
                // While playing, the target is moved 500 ms ahead, so a computed 12000 ms becomes
                // 12500 ms.
                MediaStatus.PLAYER_STATE_PLAYING -> timeSeconds + delay.inWholeMilliseconds
                else -> timeSeconds
            }

            // Assumes the cast queue index equals the exercise position.
            val castedVideoItemId = cast?.mediaQueue?.itemIdAtIndex(playingExercisePosition)
                ?.takeIf { it != MediaQueueItem.INVALID_ITEM_ID }

            when {
                // A different item is playing, so jump to the right video at the computed offset.
                castedVideoItemId != null && castedVideoItemId != mediaStatus.currentItemId -> {
                    cast?.queueJumpToItem(castedVideoItemId, seekValue, null)
                }

                // Within the same item, drift under 2000 ms is tolerated. The check uses the
                // unshifted position, not the seek target.
                abs(timeSeconds - mediaStatus.streamPosition) >= 2.seconds.inWholeMilliseconds -> {
                    val seekOptions = MediaSeekOptions.Builder()
                        .setPosition(seekValue)
                        .build()
                    chromeCastHelper.getRemoteMediaClient()
                        ?.seek(seekOptions)
                }
            }
        }
    }

    private var wasCasting: Boolean? = null

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(workoutController: WorkoutController): WorkoutVideoCaster
    }

    /**
     * Returns the offset into this exercise's video. Timer and time values count only if they
     * belong to this exercise's position. If 15 s of a 60 s exercise have passed (time value 45 s)
     * after a 5 s intro, the result is 5 + 15 = 20 s. During the intro, with 3 s left on the timer
     * of a 5 s intro, it is 5 - 3 = 2 s. Otherwise it is zero.
     */
    fun calculateSeekPosition(exercise: WorkoutExercise): Duration {
        val timerState = workoutController.periodsManager.introTimeLeftFlow.value
        val timerValue = timerState?.takeIf { it.first?.position == exercise.position }?.second

        val introDuration = exercise.introDuration
        val timeState = workoutController.timeFlow.value

        val timeValue = timeState?.takeIf { it.first?.position == exercise.position }?.second

        val time = (exercise.value as? WorkoutExercise.Value.Time).requireNotNullValue()

        var calculatedDuration = Duration.ZERO

        val castedDuration = timeValue
            ?.let { (time.time - it).coerceAtLeast(Duration.ZERO) }
            ?: Duration.ZERO

        if (castedDuration > Duration.ZERO) {
            calculatedDuration = (introDuration ?: Duration.ZERO) + castedDuration
        } else if (timerValue != null && timerValue > Duration.ZERO) {
            introDuration?.also {
                calculatedDuration = (introDuration - timerValue).coerceAtLeast(Duration.ZERO)
            }
        }

        return calculatedDuration
    }

    suspend fun setUp() {
        withContext(Dispatchers.Main) {
            launch {
                var observingJob: Job? = null

                // Casting is ready only when all four conditions hold. Any exception restarts the
                // chain through retry, and every not-ready value also clears the video files.
                combine(
                    flowOf(chromeCastHelper.castContext != null),
                    workoutController.workoutWithExercises,
                    chromeCastHelper.state,
                    workoutController.startInfoState,
                ) { isCastAvailable, workoutWithExercises, castState, startWorkoutInfo ->
                    isCastAvailable && workoutWithExercises != null
                            && castState == ChromeCastState.CONNECTED
                            && startWorkoutInfo != null
                            && startWorkoutInfo.isBroadcastEnabled
                }
                    .onEach { isReady ->
                        if (!isReady) {
                            // Tearing down cancels the observer, stops remote playback and stops
                            // the local server, in that order.
                            observingJob?.cancel()

                            chromeCastHelper.getRemoteMediaClient()?.stop()
                            server.stop()
                            return@onEach
                        }

                        // The server runs before observing begins, so queued media can be served.
                        server.start()
                        // Keeps at most one observer, so the callback is never registered twice.
                        observingJob?.cancel()
                        observingJob = launch {
                            startObservingActiveCasting()
                        }
                    }
                    .retry { true }
                    .filter { isReady -> !isReady }
                    .onEach { workoutVideoFilesManager.clear() }
                    .collect()
            }
        }
    }

    internal suspend fun startObservingActiveCasting() {
        try {
            supervisorScope {
                launch {
                    // With no remote client, nothing is observed and this scope finishes at once.
                    val remoteMediaClient = chromeCastHelper.getRemoteMediaClient() ?: return@launch
                    wasCasting = null
                    remoteMediaClient.registerCallback(remoteMediaCallback)
                    try {
                        awaitCancellation()
                    } finally {
                        remoteMediaClient.unregisterCallback(remoteMediaCallback)
                    }
                }
                launch {
                    try {
                        loadCastQueue()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        GlobalExceptionLogger.log(e)
                        return@launch
                    }
                    // The cast follows the workout's play and pause, and jumps with its exercise
                    launch { workoutController.workoutStateFlow().collectCastingState(this@WorkoutVideoCaster) }
                    workoutController.currentExerciseFlow.filterNotNull().collectQueueUpdates(this@WorkoutVideoCaster)
                }
            }
        } catch (e: CancellationException) {
            // Remote playback stops on cancellation. The exception is rethrown so cancellation
            // still propagates.
            chromeCastHelper.getRemoteMediaClient()?.stop()
            withContext(NonCancellable) { server.stop() }
            throw e
        }
    }

    /**
     * Queues the workout's exercise clips on the cast session, each at its address on the local
     * server (started here, on the phone's Wi-Fi address), and starts the queue at the current
     * exercise and its position. Exercises without a time value get an unknown stream duration.
     */
    private suspend fun loadCastQueue() {
        val remoteMediaClient = chromeCastHelper.getRemoteMediaClient() ?: return
        // Suspends until the workout with its exercises is available.
        val workoutWithExercises = workoutController.workoutWithExercises.firstNotNull()
        server.start()
        val mediaQueueItems = workoutWithExercises.exercises.map { exercise ->
            // The server answers the clips under its assets/ path.
            val videoUrl = server.createCastVideoFileUrl(
                filePath = "assets/" + workoutVideoFilesManager.getVideoPath(exercise)
            )
            // Stream length covers the intro plus the timed part: 30 s of work plus a 5 s intro
            // gives 35000 ms.
            val duration = exercise.value as? WorkoutExercise.Value.Time
            val streamDuration = duration?.let { (it.time + (exercise.introDuration ?: Duration.ZERO)).inWholeMilliseconds }
                ?: MediaInfo.UNKNOWN_DURATION
            // An unknown extension leaves the content type null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(videoUrl).path)
            val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val videoMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
                putString(MediaMetadata.KEY_TITLE, exercise.name)
            }
            val mediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(videoMetadata)
                .setStreamDuration(streamDuration)
                .build()
            MediaQueueItem.Builder(mediaInfo).build()
        }
        // The exercise position is the queue index; with no current exercise (the intro), the
        // queue starts at the first item from 0 ms.
        val currentExercise = workoutController.currentExerciseFlow.first()
        val result = remoteMediaClient.queueLoad(
            mediaQueueItems.toTypedArray(),
            currentExercise?.position ?: 0,
            MediaStatus.REPEAT_MODE_REPEAT_OFF,
            currentExercise?.let { calculateSeekPosition(it) }?.inWholeMilliseconds ?: 0L,
            null,
        )
        // The pending result blocks while waiting, so it is awaited off the main thread
        withContext(Dispatchers.IO) { result.await() }
    }

    /* Blocks on the pending result away from the main thread */
    private suspend fun <R : Result> awaitIO(pendingResult: BasePendingResult<R>): R =
        withContext(Dispatchers.IO) {
            // Blocking await runs on the IO dispatcher.
            pendingResult.await()
        }
}
