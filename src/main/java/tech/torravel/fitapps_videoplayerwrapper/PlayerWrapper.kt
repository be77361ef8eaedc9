/*
 * One ExoPlayer for one screen: initializePlayer builds it once, preparePlayer hands it the
 * current media source with the wrapper's repeat mode, releasePlayer keeps the playback position
 * and frees it. Video size, errors, play/pause and playback progress go to the optional listeners.
 */
package tech.torravel.fitapps_videoplayerwrapper

import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.video.VideoSize

open class PlayerWrapper(
    val context: Context,
) {
    @JvmField
    var player: SimpleExoPlayer? = null

    @JvmField
    var mediaSource: BaseMediaSource? = null

    @JvmField
    var repeatMode: Int = Player.REPEAT_MODE_OFF

    // Where releasePlayer left off, for a player built again later
    @JvmField
    var currentWindow: Int = 0

    @JvmField
    var playbackPosition: Long = 0L

    var videoSizeListener: ((width: Int, height: Int) -> Unit)? = null

    var errorListener: ((error: PlaybackException) -> Unit)? = null

    var playingChangedListener: ((isPlaying: Boolean) -> Unit)? = null

    var playbackInfoListener: ((windowIndex: Int, position: Long, duration: Long) -> Unit)? = null

    private val playerListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // An unknown size (0 x 0) is not passed on
            if (videoSize.width > 0 && videoSize.height > 0) {
                videoSizeListener?.invoke(videoSize.width, videoSize.height)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            errorListener?.invoke(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playingChangedListener?.invoke(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            notifyPlaybackInfo()
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            notifyPlaybackInfo()
        }
    }

    fun initializePlayer() {
        if (player != null) return
        player = SimpleExoPlayer.Builder(context).build().also { it.addListener(playerListener) }
    }

    /**
     * Does nothing until there is both a player and a media source.
     */
    fun preparePlayer() {
        val source = mediaSource ?: return
        player?.run {
            repeatMode = this@PlayerWrapper.repeatMode
            setMediaSource(source)
            prepare()
        }
    }

    /**
     * Plays the raw resource next, in place of the current media source.
     */
    fun loadRawResource(@RawRes resId: Int) {
        mediaSource = ConcatenatingMediaSource(
            buildMediaSource(
                RawResourceDataSource.buildRawResourceUri(resId),
                DataSource.Factory { RawResourceDataSource(context) },
            ),
        )
        preparePlayer()
    }

    fun releasePlayer() {
        player?.let {
            currentWindow = it.currentMediaItemIndex
            playbackPosition = it.currentPosition
            it.removeListener(playerListener)
            it.release()
        }
        player = null
    }

    private fun notifyPlaybackInfo() {
        val player = player ?: return
        playbackInfoListener?.invoke(player.currentMediaItemIndex, player.currentPosition, player.duration)
    }

    companion object {
        fun buildMediaSource(uri: Uri, factory: DataSource.Factory): MediaSource =
            ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
    }
}
