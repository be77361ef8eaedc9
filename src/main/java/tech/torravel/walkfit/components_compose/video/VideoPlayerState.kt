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

@Stable
interface VideoPlayerState {

    val playbackState: StateFlow<*>

    val playerWrapper: PlayerWrapper

    /**
     * The listener receives an error flag and a completion flag, and the parameter accepts null.
     */
    fun setPlayerListener(listener: ((isError: Boolean, isCompleted: Boolean) -> Unit)?)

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
            return VideoPlayerStateImpl(context)
        }

        const val DEFAULT_VALUE = 0
    }
}
