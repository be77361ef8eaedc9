package tech.torravel.exoplayer_compose

import android.content.Context
import android.media.AudioManager
import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import tech.torravel.exoplayer_compose.audio_focus_controller.DefaultAudioFocusController
import java.lang.ref.WeakReference

/**
 * One ExoPlayer for a composition, built on the calling (main) thread unless in a preview, and
 * released when [coroutineScope] ends. Player events are mirrored into snapshot state so that
 * composables read them directly.
 */
@OptIn(UnstableApi::class)
@Stable
class DefaultExoPlayerState(
    playlistIndex: Int,
    private val customAudioFocusController: DefaultAudioFocusController,
    isPreview: Boolean,
    val context: Context,
    coroutineScope: CoroutineScope,
) : ExoPlayerState {
    val scope: CoroutineScope = coroutineScope

    /** The video surface the player draws on, held weakly so the view can go. */
    var surfaceReference: WeakReference<SurfaceView?>? = null

    private val exoPlayer: ExoPlayer? = if (isPreview) null else ExoPlayer.Builder(context).build()
    private val player = CompletableDeferred<ExoPlayer>()
    private val audioFocusListener = AudioFocusListener(this)

    private var playerStateValue by mutableStateOf(
        ExoPlayerState.PlayerState(playWhenReady = false, playbackState = Player.STATE_IDLE, playlistIndex = playlistIndex)
    )
    /** The last playback error; a caller that loads a new source clears it. */
    @get:JvmName("playbackExceptionState")
    val playbackException = mutableStateOf<PlaybackException?>(null)

    /** Item index, position and length of what plays, refreshed on state and item changes. */
    val playbackInfo = mutableStateOf<ExoPlayerState.PlaybackInfo?>(null)

    /** The repeat mode the ExoPlayer composable gives the player unless it asks to repeat one. */
    var repeatMode: Int = Player.REPEAT_MODE_OFF

    @get:JvmName("videoSize")
    var videoSize: VideoSize by mutableStateOf(VideoSize.UNKNOWN)
        private set

    var isPlaying: Boolean by mutableStateOf(false)
        private set

    /** The playlist; setting it replaces the player's items without preparing them. */
    var mediaSources: List<MediaSource> = emptyList()
        set(value) {
            field = value
            exoPlayer?.setMediaSources(value)
        }

    // Set when a focus loss paused playback, so that regaining the focus resumes it.
    private var pausedByFocusLoss = false

    init {
        if (exoPlayer != null) {
            exoPlayer.addListener(this)
            player.complete(exoPlayer)
            scope.launch {
                try {
                    awaitCancellation()
                } finally {
                    customAudioFocusController.abandonFocus(context)
                    surfaceReference?.get()?.let(exoPlayer::clearVideoSurfaceView)
                    exoPlayer.removeListener(this@DefaultExoPlayerState)
                    exoPlayer.release()
                }
            }
        }
    }

    /** Suspends until the player exists; in a preview that is never. */
    suspend fun awaitPlayer(): ExoPlayer = player.await()

    /** Plays the raw resource [resId] from the start. */
    fun setRawResourceSource(resId: Int) {
        scope.launch {
            val exoPlayer = awaitPlayer()
            exoPlayer.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resId)))
            exoPlayer.prepare()
            customAudioFocusController.requestFocus(context, audioFocusListener)
            exoPlayer.playWhenReady = true
        }
    }

    /** Plays the given addresses in order from the start. */
    fun setUrlSources(urls: Array<String>) {
        scope.launch {
            val exoPlayer = awaitPlayer()
            exoPlayer.setMediaItems(urls.map(MediaItem::fromUri))
            exoPlayer.prepare()
            customAudioFocusController.requestFocus(context, audioFocusListener)
            exoPlayer.playWhenReady = true
        }
    }

    suspend fun prepare() {
        awaitPlayer().prepare()
    }

    suspend fun prepareAndPlay() {
        prepare()
        resume()
    }

    suspend fun resume() {
        customAudioFocusController.requestFocus(context, audioFocusListener)
        awaitPlayer().playWhenReady = true
    }

    suspend fun pause() {
        awaitPlayer().playWhenReady = false
    }

    suspend fun stop() {
        awaitPlayer().stop()
    }

    suspend fun seekTo(positionMs: Long) {
        awaitPlayer().seekTo(positionMs)
    }

    suspend fun setVolume(volume: Float) {
        awaitPlayer().volume = volume
    }

    private fun updatePlaybackInfo(exoPlayer: ExoPlayer) {
        playbackInfo.value = ExoPlayerState.PlaybackInfo(
            playlistIndex = exoPlayer.currentMediaItemIndex,
            currentDuration = exoPlayer.currentPosition,
            totalDuration = exoPlayer.duration,
        )
    }

    /** Pauses on a focus loss, ducks while another app may speak, and resumes on regaining it. */
    fun onFocusChange(focusChange: Int) {
        val exoPlayer = exoPlayer ?: return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                exoPlayer.volume = 1f
                if (pausedByFocusLoss) {
                    pausedByFocusLoss = false
                    exoPlayer.playWhenReady = true
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> exoPlayer.volume = 0.2f
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (exoPlayer.playWhenReady) {
                    pausedByFocusLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    exoPlayer.playWhenReady = false
                }
            }
        }
    }

    override fun getPlayerState(): ExoPlayerState.PlayerState = playerStateValue

    override fun getPlaybackException(): PlaybackException? = playbackException.value

    override fun getVideoSize(): VideoSize = videoSize

    override fun onPlaybackStateChanged(playbackState: Int) {
        playerStateValue = playerStateValue.copy(playbackState = playbackState)
        exoPlayer?.let(::updatePlaybackInfo)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        playerStateValue = playerStateValue.copy(playWhenReady = playWhenReady)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val exoPlayer = exoPlayer ?: return
        playerStateValue = playerStateValue.copy(playlistIndex = exoPlayer.currentMediaItemIndex)
        updatePlaybackInfo(exoPlayer)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        this.videoSize = videoSize
    }

    override fun onPlayerError(error: PlaybackException) {
        playbackException.value = error
    }
}
