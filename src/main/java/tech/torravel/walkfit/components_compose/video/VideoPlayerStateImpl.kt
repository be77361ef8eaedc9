/*
 * Wraps one PlayerWrapper for Compose. The constructor initializes the player, sets movie/media
 * audio attributes and hooks an optional lifecycle, so that resume starts playback when the stored
 * flag allows it and pause clears playWhenReady. loadVideo is the main entry point: it stops the
 * player, drops the old media source, publishes the new VideoFile through playbackState, builds a
 * source for the file kind, then prepares. savedVolume and playWhenReady are shared by the volume,
 * flag and lifecycle methods. pause tears the player down and clears every wrapper listener.
 */
package tech.torravel.walkfit.components_compose.video

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Immutable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper
import java.io.File

@Immutable
internal class VideoPlayerStateImpl(
    context: Context,
    lifecycle: Lifecycle?,
    private val mode: Int,
    private val onPlayerInit: ((PlayerWrapper) -> Unit)?,
    private val onPlayerRelease: ((PlayerWrapper) -> Unit)?,
) : VideoPlayerState {

    /**
     * Volume that setPlayWhenReady(true) restores. It is captured from the player whenever
     * setPlayWhenReady(false) mutes it, and is 1f until then.
     */
    private var savedVolume = 1f
    private var volumeMuted = false
    /**
     * Read only by the lifecycle onResume hook and written only by setMuted, so setMuted(false)
     * stops resume from starting playback.
     */
    private var playWhenReady = true

    /**
     * The repeat mode passed in as mode is also handed to the wrapper.
     */
    override val playerWrapper = PlayerWrapper(context).apply {
        repeatMode = mode
    }

    private val videoFile = MutableStateFlow<VideoFile?>(null)

    private val viewState = MutableStateFlow(VideoViewState.NotInitialized)

    /**
     * Exposes the last file passed to loadVideo as a read-only StateFlow; it is null until the
     * first load.
     */
    override val playbackState: StateFlow<VideoFile?>
        get() = videoFile

    init {
        playerWrapper.initializePlayer()
        // The observer stays attached only until the lifecycle is destroyed, and then removes
        // itself.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (playWhenReady) play()
            }

            override fun onPause(owner: LifecycleOwner) {
                retry()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
        // The second argument, true, lets the player handle audio focus for this media usage.
        playerWrapper.player?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )
    }

    override fun setVideoViewState(state: VideoViewState) {
        viewState.value = state
    }

    override fun setPlayerListener(block: ((videoWidth: Int, videoHeight: Int) -> Unit)?) {
        playerWrapper.videoSizeListener = block
    }

    /**
     * Toggles sound rather than play state: false stores the current volume and sets it to 0, and
     * true restores the stored volume. For example, with volume 0.6, calling false and then true
     * gives 0 and then 0.6 again.
     */
    override fun setPlayWhenReady(isPlaying: Boolean) {
        if (isPlaying) {
            playerWrapper.player?.setVolume(savedVolume)
            volumeMuted = false
        } else {
            playerWrapper.player?.run {
                if (!volumeMuted) savedVolume = volume
                volumeMuted = true
                setVolume(0f)
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        playWhenReady = muted
    }

    /**
     * Stops the player in both cases; withReset also clears the wrapper's media source.
     */
    override fun setRepeat(withReset: Boolean) {
        if (withReset) {
            playerWrapper.player?.stop()
            playerWrapper.mediaSource = null
        } else {
            playerWrapper.player?.stop()
        }
    }

    override fun play() {
        // Without repeat, a position at or past the end is moved to the duration before playback
        // is requested. For example, position 30500 with duration 30000 seeks to 30000.
        if (mode == Player.REPEAT_MODE_OFF) {
            playerWrapper.player?.run {
                val duration = duration
                if (currentPosition >= duration) seekTo(duration)
            }
        }
        playerWrapper.player?.playWhenReady = true
    }

    /**
     * Tears down in order: stop with a source reset, notify onPlayerRelease while the wrapper is
     * still intact, release the player, then null every listener so none fires afterwards.
     */
    override fun pause() {
        setRepeat(withReset = true)
        onPlayerRelease?.invoke(playerWrapper)
        playerWrapper.releasePlayer()
        playerWrapper.errorListener = null
        playerWrapper.videoSizeListener = null
        playerWrapper.playingChangedListener = null
        playerWrapper.playbackInfoListener = null
    }

    /**
     * Stopping and clearing the old source first keeps the previous file from playing while the
     * new one is set up.
     */
    override fun loadVideo(videoFile: VideoFile, playWhenReady: Boolean) {
        playerWrapper.player?.playWhenReady = false
        playerWrapper.player?.stop()
        playerWrapper.mediaSource = null
        playerWrapper.errorListener = null
        // Published before the media source is built, so collectors see the new file even while it
        // is still loading.
        this.videoFile.value = videoFile
        when (videoFile) {
            is VideoFile.LocalFile -> {
                playerWrapper.mediaSource = ConcatenatingMediaSource(
                    PlayerWrapper.buildMediaSource(
                        Uri.fromFile(File(videoFile.videoUrl)),
                        DefaultDataSourceFactory(playerWrapper.context)
                    )
                )
            }
            is VideoFile.LocalRaw -> playerWrapper.loadRawResource(videoFile.resId)
            is VideoFile.Link -> {
                // On a playback error the bundled raw video is loaded instead
                videoFile.default?.also { defaultRaw ->
                    playerWrapper.errorListener = {
                        playerWrapper.errorListener = null
                        playerWrapper.loadRawResource(defaultRaw.resId)
                    }
                }
                // Remote links are read over HTTP. The error listener above clears itself before
                // loading the raw fallback, so the fallback is tried at most once per load.
                playerWrapper.mediaSource = ConcatenatingMediaSource(
                    PlayerWrapper.buildMediaSource(
                        Uri.parse(videoFile.link),
                        DefaultHttpDataSource.Factory()
                    )
                )
            }
        }
        // Prepares without playing, because playWhenReady was set to false above; it is set to
        // true only when the caller asks.
        playerWrapper.preparePlayer()
        if (playWhenReady) playerWrapper.player?.playWhenReady = true
    }

    /**
     * Shows the wrapper's player without built-in controls and keeps the last frame across player
     * resets. It calls onPlayerInit once per created view.
     */
    override fun createPlayerView(scope: VideoPlayerScope, context: Context): StyledPlayerView {
        return StyledPlayerView(context).apply {
            useController = false
            setKeepContentOnPlayerReset(true)
            player = playerWrapper.player
            onPlayerInit?.invoke(playerWrapper)
        }
    }

    /**
     * Prepares the current media source again without touching playWhenReady.
     */
    override fun release() {
        playerWrapper.preparePlayer()
    }

    /**
     * Only clears playWhenReady; the lifecycle onPause hook uses it too.
     */
    override fun retry() {
        playerWrapper.player?.playWhenReady = false
    }

    /**
     * Prepares and then requests playback, whereas release only prepares.
     */
    override fun reset() {
        playerWrapper.preparePlayer()
        playerWrapper.player?.playWhenReady = true
    }
}
