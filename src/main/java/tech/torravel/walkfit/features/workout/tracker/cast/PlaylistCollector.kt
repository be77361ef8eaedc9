/*
 * Builds a cast queue from every exercise of an emitted workout and loads it on the remote media
 * client. Each exercise becomes one queue item that points at its video on the caster's local
 * server, with a content type, duration and title. Playback then starts at the exercise the
 * workout controller has active, at the position the caster computes for it, so the receiver picks
 * up the workout where it currently is.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal class PlaylistCollector(
    private val caster: WorkoutVideoCaster,
) : FlowCollector<WorkoutWithExercises> {

    override suspend fun emit(value: WorkoutWithExercises) {
        currentCoroutineContext().ensureActive()

        // Queue items follow the exercise order, so an exercise's position in this list is the
        // index that startIndex and queueIndex refer to.
        val mediaQueueItems = value.exercises.map { workoutExercise ->
            val videoPath = caster.workoutVideoFilesManager.filePathFor(
                exercise = workoutExercise
            )
            val videoUrl = buildString {
                append("http://")
                append(caster.castServer.hostname)
                append(":")
                append(caster.castServer.listeningPort)
                append("/")
                append(videoPath)
            }
            // Exercises that are not time-based get an unknown stream duration.
            val exerciseValue = (workoutExercise.value as? WorkoutExercise.Value.Time)
            // The duration is the exercise time plus its pause, with a null pause counting as 0:
            // 30000 ms with a 10000 ms pause gives 40000.
            val streamDuration = exerciseValue?.let {
                (it.durationMillis + (workoutExercise.pause?.value ?: 0))
                    .toDuration(DurationUnit.MILLISECONDS)
                    .inWholeMilliseconds
            } ?: MediaInfo.UNKNOWN_DURATION

            val contentUri = Uri.parse(videoUrl)
            // The MIME type comes from the extension of the URL path; an unknown extension gives a
            // null content type.
            val mimeType = MimeTypeMap.getFileExtensionFromUrl(
                /* url = */contentUri.path
            ).let { contentType ->
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    /* extension = */contentType
                )
            }

            val mediaMetadata = MediaMetadata(
                MediaMetadata.MEDIA_TYPE_MOVIE
            ).apply {
                putString(
                    /* key = */MediaMetadata.KEY_TITLE,
                    /* value = */workoutExercise.title,
                )
            }
            val mediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setStreamDuration(streamDuration)
                .setMetadata(mediaMetadata)
                .build()

            MediaQueueItem.Builder(mediaInfo)
                .build()
        }

        // The controller's current exercise decides where the loaded queue begins.
        val currentExercise = caster.workoutController.currentExercise.value

        // With no current exercise, the position is 0, and startIndex below also falls back to the
        // first item.
        val coveredTimeMillis = currentExercise?.let { exercise ->
            caster.computeSeekPosition(exercise)
        } ?: 0L

        // Loads the whole queue in one call, starting at the current exercise's queueIndex and
        // computed position; nothing is sent without a remote client.
        caster.chromeCastHelper.remoteMediaClient()?.queueLoad(
            /* items = */mediaQueueItems.toTypedArray(),
            /* startIndex = */currentExercise?.queueIndex ?: 0,
            /* repeatMode = */0,
            /* playPosition = */coveredTimeMillis,
            /* customData = */null,
        )
    }
}
