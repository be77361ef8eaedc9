/*
 * Declares the controls for one video player: loading a VideoFile, playback flags, lifecycle calls
 * and player view creation, all backed by a PlayerWrapper. Instances come from Create, which
 * returns a VideoPlayerStateImpl for the given context.
 */
package tech.torravel.walkfit.components_compose.video

import android.content.Context
import androidx.compose.runtime.Stable
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.Player
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect

@Stable
interface VideoPlayerState {

    val playbackState: StateFlow<*>

    val playerWrapper: PlayerWrapper

    /**
     * The listener receives the video's width and height when they change, and the parameter
     * accepts null.
     */
    fun setPlayerListener(listener: ((videoWidth: Int, videoHeight: Int) -> Unit)?)

    /**
     * VideoPlayer calls this with Created on each view update and with Released when the view is
     * released.
     */
    fun setVideoViewState(value: VideoViewState)

    fun setPlayWhenReady(value: Boolean)

    fun setRepeat(value: Boolean)

    fun setMuted(value: Boolean)

    fun loadVideo(videoFile: VideoFile, autoPlay: Boolean)

    fun createPlayerView(scope: VideoPlayerScope, context: Context): StyledPlayerView

    fun play()

    fun pause()

    fun release()

    fun retry()

    fun reset()

    companion object {

        @Suppress("FunctionName")
        fun Create(context: Context): VideoPlayerState {
            return VideoPlayerStateImpl(context, null, Player.REPEAT_MODE_OFF, null, null)
        }

        const val DEFAULT_VALUE = 0
    }
}

/*
 * Creates one VideoPlayerStateImpl per composition and runs its teardown when the composable
 * leaves. For each non-null file, a load lambda that starts playback is remembered for that file
 * and passed to SideKeyEffect together with the file.
 */
@Composable
fun rememberVideoPlayerState(
    file: VideoFile?,
    mode: Int = Player.REPEAT_MODE_OFF,
    lifecycle: Lifecycle? = LocalLifecycleOwner.current.lifecycle,
    onPlayerInit: ((PlayerWrapper) -> Unit)? = null,
): VideoPlayerState {
    val context = LocalContext.current

    // remember has no keys, so changes to mode, lifecycle or onPlayerInit after the first
    // composition are ignored.
    val state = remember {
        VideoPlayerStateImpl(
            context = context,
            lifecycle = lifecycle,
            mode = mode,
            onPlayerInit = onPlayerInit,
            onPlayerRelease = null
        )
    }

    // Runs pause, which releases the player, when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            state.pause()
        }
    }

    if (file != null) {
        val playVideoFile = remember(file) {
            {
                state.loadVideo(file, true)
            }
        }
        SideKeyEffect(file, playVideoFile)
    }

    return state
}
