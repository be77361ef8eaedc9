/*
 * Builds a Cast media queue from the workout's exercises and loads it on the remote media client,
 * starting at the active exercise and its computed offset. It then keeps the receiver in step with
 * the workout. The suspend method observe reads the workout, awaits the queue load, and then
 * launches three collectors in the given scope. One copies the workout state into the caster's
 * shared playbackState, one plays or pauses on each exercise emission according to that state, and
 * one seeks when a timed exercise's position changes. Only the seek collector's Job is returned.
 */
package tech.torravel.walkfit.features.workout.cast

import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.controller.WorkoutState

internal class ActiveCastingObserver(
    private val caster: WorkoutVideoCaster,
) {

    suspend fun observe(scope: CoroutineScope): Job {
        val workoutWithExercises = caster.workoutController.workoutWithExercises.firstNotNull()
        val mediaQueueItems = workoutWithExercises.exercises.map { exercise ->
            val videoUrl = caster.server.createCastVideoFileUrl(
                videoFilePath = caster.filesManager.getVideoFilePath(exercise)
            )
            // Exercises without a time value get an unknown stream duration.
            val duration = exercise.value as? WorkoutExercise.Value.Time
            // Example: a 30 s timed exercise with a 5 s intro gives 35000 ms; with no intro it
            // gives 30000 ms.
            val streamDuration = duration?.let {
                (it.time + (exercise.introDuration ?: Duration.ZERO)).inWholeMilliseconds
            } ?: MediaInfo.UNKNOWN_DURATION

            val videoUri = Uri.parse(videoUrl)
            // The MIME type comes from the URL path's extension; an unrecognized extension leaves
            // contentType null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(videoUri.path)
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
            return@map MediaQueueItem.Builder(mediaInfo).build()
        }

        // If there is no current exercise, the queue starts at index 0 from position 0.
        val currentExercise = caster.workoutController.exerciseWithPayloadFlow.firstOrNull()
        val playbackPosition = currentExercise?.let { caster.calculateSeekPosition(it) }
        val rc = caster.chromeCastHelper.getRemoteMediaClient()
        // Without a remote client nothing is loaded, but the collectors below are still launched.
        rc?.let {
            // The exercise position is used as the queue index, so it must match that exercise's
            // index in the exercises list.
            val activeMediaItemIndex = currentExercise?.position ?: 0
            val result = it.queueLoad(
                mediaQueueItems.toTypedArray(),
                activeMediaItemIndex,
                MediaStatus.REPEAT_MODE_REPEAT_OFF,
                playbackPosition?.inWholeMilliseconds ?: 0L,
                null,
            )
            // The pending result blocks while waiting, so it is awaited off the main thread
            withContext(Dispatchers.IO) { result.await() }
        }

        val workoutFlow = caster.workoutController
            .workoutStateFlow()
        scope.launch {
            workoutFlow.collect { workoutState ->
                caster.playbackState = workoutState
            }
        }
        val currentVideoInfoFlow = caster.workoutController.exerciseWithPayloadFlow.filterNotNull()
        scope.launch {
            currentVideoInfoFlow.collect {
                // Reads the playbackState written by the collector above; any state not listed
                // here leaves playback untouched.
                when (caster.playbackState) {
                    WorkoutState.WORKOUT -> caster.play(it)
                    WorkoutState.PAUSED -> caster.pause(it)
                    WorkoutState.ADJUST_MODE -> caster.pause(it)
                    WorkoutState.PAUSED_DISABLE_TIME_UPDATE -> caster.pause(it)
                    else -> {}
                }
            }
        }
        val timeFlow = caster.workoutController.timerFlow.filterNotNull()
        // combine emits on every tick. Non-timed exercises are dropped, and ticks with an
        // unchanged position are suppressed, so positions 2, 2, 2, 3 lead to seeks only for 2 and
        // 3.
        val combinedFlow = combine(
            caster.workoutController.exerciseWithPayloadFlow.filterNotNull(),
            timeFlow,
        ) { videoInfo, tick ->
            videoInfo to tick
        }.filterNotNull().filter { (videoInfo, _) ->
            videoInfo.value is WorkoutExercise.Value.Time
        }.distinctUntilChanged { old, new ->
            old.first.position == new.first.position
        }
        val combinedFlowJob = scope.launch {
            combinedFlow.collect { data ->
                if (caster.playbackState == WorkoutState.WORKOUT) {
                    // Seeks happen only while the workout is running; paused or adjusting states
                    // skip them.
                    val seekPosition = caster.calculateSeekPosition(data.first)
                    val progressMs = seekPosition.inWholeMilliseconds
                    caster.chromeCastHelper.seekToPosition(progressMs)
                }
            }
        }
        // Cancelling this Job stops only the seek collector; the other two run until the scope
        // ends.
        return combinedFlowJob
    }
}
