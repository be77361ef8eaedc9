package tech.torravel.exoplayer_compose

import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize

class SynchronizedVideoAndAudioExoPlayerState : ExoPlayerState {
    override val playerState: ExoPlayerState.PlayerState
        get() = TODO()
    override val playbackException: PlaybackException
        get() = TODO()
    override val videoSize: VideoSize
        get() = TODO()


    suspend fun prepare(): Unit = TODO()
    suspend fun prepareAndPlay() {
        // prepare() must finish suspending before the play step that follows starts.
        prepare()
        TODO()
    }
}
