/*
 * Plays short audio clips one at a time through one MediaPlayer, on coroutines launched in the
 * held scope. When a call does not replace and playback is active, play queues the clip. Otherwise
 * it launches a job that waits for the previous job, loads the source through MediaData, prepares
 * the player, takes audio focus and starts. onStart and onError report the clip id. release clears
 * the queue, frees the player and cancels the scope.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import javax.inject.Inject

class MediaPlayerHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val audioFocusManager: AudioFocusManager,
) {

    private lateinit var player: MediaPlayer
    private var scope: CoroutineScope? = null
    private var playJob: Job? = null
    private val pendingQueue: LinkedList<MediaData> = LinkedList()

    private var currentMedia: MediaData? = null

    val volume: Float = 1.0f

    var onStart: ((id: String?) -> Unit)? = null
    var onError: ((id: String?) -> Unit)? = null

    /**
     * Reports false instead of throwing when the player's isPlaying raises IllegalStateException,
     * which MediaPlayer does in its error or released states.
     */
    val isPlaying: Boolean
        get() = try {
            player.isPlaying
        } catch (e: IllegalStateException) {
            false
        }

    interface MediaData {
        val id: String?
        fun loadSource(context: Context, player: MediaPlayer)

        data class RawResFile(
            override val id: String? = null,
            @RawRes private val resId: Int = 0,
        ) : MediaData {

            // Opens the raw resource as a descriptor, hands it to the player and closes it
            // afterwards.
            override fun loadSource(context: Context, player: MediaPlayer) {
                val fdAudio = context.resources.openRawResourceFd(resId)
                try {
                    player.setDataSource(fdAudio)
                } finally {
                    fdAudio.close()
                }
            }
        }

        data class File(
            override val id: String,
            val file: java.io.File?,
        ) : MediaData {
            override fun loadSource(context: Context, player: MediaPlayer) {
                // A null file throws IllegalStateException outside the inner try. The exception
                // reaches play's generic catch, which abandons focus and calls onError.
                checkNotNull(file) {
                    "Can't find cached audio file"
                }
                try {
                    player.setDataSource(file.path)
                } catch (e: IllegalStateException) {
                    GlobalExceptionLogger.logException(e)
                }
            }
        }
    }

    /**
     * With isReplace false, a clip arriving while sound plays or a job is still running is only
     * queued. With isReplace true, queued clips are dropped and a new job starts at once. When
     * scope is null, no job launches and playJob becomes null.
     */
    fun play(mediaData: MediaData, isReplace: Boolean) {
        if (!isReplace) {
            if (isPlaying || playJob?.isActive == true) {
                pendingQueue.add(mediaData)
                return
            }
        } else {
            pendingQueue.clear()
        }
        // The job is captured before playJob is overwritten so the new job can join exactly its
        // predecessor.
        val prevPlayJob = playJob
        playJob = scope?.launch(Dispatchers.IO) {
            // Wait for the previous playback job; its failure must not stop this one
            runCatching {
                prevPlayJob?.join()
            }
            // The yield calls between steps let a cancelled job stop before it touches the
            // player again.
            yield()
            try {
                onStart?.invoke(mediaData.id)
                // reset returns the player to idle, which setDataSource requires before a new
                // source is loaded.
                player.reset()

                mediaData.loadSource(context, player)

                yield()
                try {
                    // A failed prepare is swallowed here. The later start then throws, which leads
                    // to the generic catch and onError.
                    player.prepare()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
                yield()
                currentMedia = mediaData
                // Focus is requested just before start and is abandoned only on failure.
                audioFocusManager.audioManager.requestAudioFocus(audioFocusManager.focusRequest.value)
                // Cancellation ends the job silently, with no focus release and no onError.
                player.start()
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusManager.focusRequest.value)
                GlobalExceptionLogger.logException(e)
                onError?.invoke(mediaData.id)
            }
        }
    }

    /**
     * The scope is cancelled and its running job awaited first, then the player is released on
     * the IO dispatcher only if it was ever assigned.
     */
    suspend fun release() {
        pendingQueue.clear()
        scope?.cancel()
        playJob?.join()
        if (this::player.isInitialized) {
            withContext(Dispatchers.IO) {
                player.release()
            }
        }
    }
}
