/*
 * Plays audio clips one at a time on a shared MediaPlayer. Clips requested without focus while one
 * is playing are queued, and a focused request clears the queue. Each play launches a coroutine on
 * the caller-supplied scope that waits for the previous job, then resets the player, sets its
 * source through a MediaData variant, prepares it, requests audio focus and starts. Callers must
 * set mediaPlayer and scope first; if either is null, nothing plays. release clears the queue,
 * cancels the scope, waits for the last job and frees the player on the IO dispatcher.
 */
package tech.torravel.walkfit.features.workout.audio

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core_android.AudioFocusManager
import javax.inject.Inject

class MediaPlayerHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val audioFocusManager: AudioFocusManager,
) {
    var mediaPlayer: MediaPlayer? = null
    var scope: CoroutineScope? = null
    private var job: Job? = null

    var onStart: ((String?) -> Unit)? = null
    var onError: ((String?) -> Unit)? = null
    internal var currentMedia: MediaData? = null
    internal val queue = LinkedList<MediaData>()
    internal val volume: Float = 1f

    /**
     * MediaPlayer.isPlaying throws IllegalStateException in some states, such as after release, so
     * any failure here reads as not playing.
     */
    internal val isPlaying: Boolean
        get() = runCatching { mediaPlayer?.isPlaying }.getOrNull() ?: false

    fun play(media: MediaData, withFocus: Boolean) {
        // A focused request drops pending clips and always plays now. Otherwise a clip that
        // arrives while audio plays or a job is still running is queued and not started.
        if (withFocus) {
            queue.clear()
        } else if (isPlaying || job?.isActive == true) {
            queue.add(media)
            return
        }

        // The previous job is kept so the new coroutine can join it, which keeps clip starts in
        // request order.
        val oldJob = job
        job = scope?.launch(Dispatchers.IO) {
            // Wait for the previous playback job to finish before starting the next one
            runCatching {
                oldJob?.join()
            }
            // Stops here if this job was cancelled while it waited on the join.
            ensureActive()

            try {
                onStart?.invoke(media.id)
                val mp = mediaPlayer ?: return@launch
                runCatching {
                    mp.reset()
                }
                media.setSource(context, mp)
                // A failed prepare is ignored here, so mp.start() may then throw, and that
                // exception reaches the handler below.
                runCatching { mp.prepare() }
                currentMedia = media
                audioFocusManager.audioManager.requestAudioFocus(audioFocusManager.focusRequest.value)
                mp.start()
            } catch (e: CancellationException) {
                // Do nothing
            } catch (e: Exception) {
                // Gives up the focus that may have been requested before the failure, then reports
                // the clip id through onError.
                audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusManager.focusRequest.value)
                GlobalExceptionLogger.log(e)
                onError?.invoke(media.id)
            }
        }
    }

    suspend fun release() {
        queue.clear()
        scope?.cancel()
        job?.join()
        withContext(Dispatchers.IO) {
            mediaPlayer?.release()
        }
    }

    sealed interface MediaData {
        val id: String?

        @Throws(IOException::class)
        fun setSource(context: Context, mediaPlayer: MediaPlayer)

        data class File(
            override val id: String,
            private val file: java.io.File?,
        ) : MediaData {
            override fun setSource(context: Context, mediaPlayer: MediaPlayer) {
                // A null file throws IllegalStateException, which play catches and reports through
                // onError.
                val cachedAudio = file ?: error("Can't find cached audio file")
                try {
                    mediaPlayer.setDataSource(cachedAudio.path)
                } catch (e: IllegalStateException) {
                    GlobalExceptionLogger.log(e)
                }
            }
        }

        data class RawResFile(
            override val id: String?,
            @RawRes private val resId: Int,
        ) : MediaData {
            override fun setSource(context: Context, mediaPlayer: MediaPlayer) {
                val fd = context.resources.openRawResourceFd(resId)
                try {
                    mediaPlayer.setDataSource(fd)
                } finally {
                    // Closed in finally, so the descriptor is released even when setDataSource
                    // throws.
                    fd.close()
                }
            }
        }
    }
}
