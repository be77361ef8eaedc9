package tech.torravel.exoplayer_compose

import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
@Stable
public interface ExoPlayerState : Player.Listener {
    public fun getPlayerState(): PlayerState
    public fun getPlaybackException(): PlaybackException?
    public fun getVideoSize(): VideoSize

    /**
     * The empty companion allows extension functions on ExoPlayerState.Companion.
     */
    public companion object;

    public data class PlayerState(
        val playWhenReady: Boolean,
        val playbackState: Int,
        val playlistIndex: Int
    )

    public data class PlaybackInfo(
        val playlistIndex: Int,
        val currentDuration: Long,
        val totalDuration: Long,
    )
}
