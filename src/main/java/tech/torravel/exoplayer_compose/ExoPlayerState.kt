/*
 * Defines the contract for a player state that is also a Player.Listener, exposing playback
 * status, the last error and the video size. The nested data classes carry grouped values, and
 * videoAspectRatio is derived from the video size.
 */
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

    /** Width over height of the picture, 16:9 while the size is unknown. */
    public val videoAspectRatio: Float
        get() = getVideoSize().let {
            // For example, 1440x1080 with a pixel ratio of 1.333 gives about 1.777. A zero width
            // or height falls back to 16/9.
            if (it.width > 0 && it.height > 0) it.width * it.pixelWidthHeightRatio / it.height else 16f / 9f
        }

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
