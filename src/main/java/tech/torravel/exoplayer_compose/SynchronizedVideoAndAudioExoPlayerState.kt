/*
 * Implements ExoPlayerState over two players, one for video and one for audio, each held in a
 * CompletableDeferred so callers of the await functions suspend until that player is supplied. The
 * SurfaceView reference is weak, so this state does not keep the view from being collected.
 */
package tech.torravel.exoplayer_compose

import android.view.SurfaceView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

class SynchronizedVideoAndAudioExoPlayerState : ExoPlayerState {
    override fun getPlayerState(): ExoPlayerState.PlayerState =
        TODO()
    override fun getPlaybackException(): PlaybackException? =
        TODO()
    override fun getVideoSize(): VideoSize =
        TODO()

    /** The video surface, held weakly; set by the ExoPlayer composable. */
    var surfaceReference: WeakReference<SurfaceView?>? = null
    /**
     * Completes at most once; every awaiter then resumes with that same Player.
     */
    private val videoPlayer = CompletableDeferred<Player>()
    private val audioPlayer = CompletableDeferred<Player>()

    /** Suspend until the video and the audio player exist. */
    suspend fun awaitVideoPlayer(): Player = videoPlayer.await()
    suspend fun awaitAudioPlayer(): Player = audioPlayer.await()

    suspend fun prepare(): Unit = TODO()
    suspend fun prepareAndPlay() {
        prepare()
        TODO()
    }
}
