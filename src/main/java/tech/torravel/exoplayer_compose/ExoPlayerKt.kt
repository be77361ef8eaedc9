/*
 * Hosts a media3 PlayerView in Compose by wrapping it in a FrameLayout through AndroidView, or
 * draws a plain gray Box in inspection mode. The factory builds the views once and tags them
 * "video_player" and, for a synchronized state, "audio_player". The update block later finds them
 * by those tags and attaches the players it awaits from the state. When animateAlpha is set, the
 * frame starts transparent and fades in once the state reports STATE_READY. The remembered
 * visibilityOnReadyPlaybackState flag, shared by factory and update, decides whether that fade is
 * still due.
 */
package tech.torravel.exoplayer_compose

import tech.torravel.walkfit.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import android.view.SurfaceView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@Composable
public fun ExoPlayer(
    state: ExoPlayerState,
    modifier: Modifier,
    resizeMode: @AspectRatioFrameLayout.ResizeMode Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    @ColorInt shutterColor: Int,
    animateAlpha: Boolean = false,
    useInflatedLayout: Boolean = false,
    repeatMode: Boolean = false,
    keepContentOnPlayerReset: Boolean = false,
) {
    // This scope belongs to the composition, so any player lookups launched in update are
    // cancelled when the composable leaves.
    val scope = rememberCoroutineScope()
    // The factory or an IDLE state sets this flag and the fade clears it. For example, IDLE sets
    // alpha 0 and the flag to true. READY then clears the flag and fades 0 to 1 over 300 ms after
    // a 500 ms delay, and later READY updates skip the fade.
    val visibilityOnReadyPlaybackState = remember { mutableStateOf(false) }
    // No view or player is created for previews; the gray box only fills the given modifier.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .background(Color.Gray),
        )
    } else {
        AndroidView(
            factory = { context ->
                FrameLayout(context).also { frameLayout ->
                    // init player view
                    val playerView: PlayerView = when {
                        // The layout is inflated with a null parent and cast, so a layout whose
                        // root is not a PlayerView fails here with ClassCastException.
                        useInflatedLayout -> LayoutInflater.from(context).inflate(
                            R.layout.player_view,
                            null,
                        ) as PlayerView
                        else -> PlayerView(context, null)
                    }.apply {
                        keepScreenOn = true
                        this.resizeMode = resizeMode
                        // The built-in controller is off, so this view shows only video and the
                        // shutter colour.
                        useController = false
                        // The update block finds the view by this tag; it must match the string
                        // looked up there.
                        tag = "video_player"
                        setShutterBackgroundColor(shutterColor)
                        setKeepContentOnPlayerReset(keepContentOnPlayerReset)
                    }
                    // add audio player to update ui if [SynchronizedVideoAndAudioExoPlayerState]
                    if (state is SynchronizedVideoAndAudioExoPlayerState) {
                        // An invisible control view holds the audio player for the synchronized
                        // state; INVISIBLE hides it but keeps its place in layout.
                        val audioControllerView = PlayerControlView(context, null).apply {
                            keepScreenOn = true
                            tag = "audio_player"
                            visibility = View.INVISIBLE
                        }
                        frameLayout.addView(audioControllerView)
                    }
                    // The player view is added after any audio view, so it draws on top of it.
                    frameLayout.addView(playerView)
                    if (animateAlpha) {
                        // The frame starts transparent with the fade armed, so the first READY
                        // seen by update reveals the video.
                        frameLayout.alpha = 0f
                        visibilityOnReadyPlaybackState.value = true
                    }
                }
            },
            modifier = modifier,
            update = { frameLayout ->
                scope.launch {
                    // The cast cannot fail while the factory always adds a PlayerView with this
                    // tag.
                    val videoPlayerView = frameLayout.findViewWithTag<View>("video_player") as PlayerView
                    when (state) {
                        // set player in [PlayerView] after awaiting it from the state
                        is DefaultExoPlayerState -> {
                            val player = state.awaitPlayer()
                            videoPlayerView.player = player
                            // A true repeatMode argument forces repeat-one; otherwise the state's
                            // own repeatMode value is used.
                            player.repeatMode = if (repeatMode) Player.REPEAT_MODE_ONE else state.repeatMode
                            // videoSurfaceView is a SurfaceView only for that surface type;
                            // otherwise the state receives a WeakReference to null. The weak
                            // reference keeps the state from holding the view alive.
                            val surface = videoPlayerView.videoSurfaceView as? SurfaceView
                            state.surfaceReference = WeakReference(surface)
                        }
                        // set video and audio players if current state is [SynchronizedVideoAndAudioExoPlayerState]
                        is SynchronizedVideoAndAudioExoPlayerState -> {
                            videoPlayerView.player = state.awaitVideoPlayer()
                            val surface = videoPlayerView.videoSurfaceView as? SurfaceView
                            state.surfaceReference = WeakReference(surface)
                            // This view exists only because the factory adds it under the same
                            // state check.
                            val audioPlayerView = frameLayout.findViewWithTag<View>("audio_player") as PlayerControlView
                            audioPlayerView.player = state.awaitAudioPlayer()
                        }

                        else -> Unit
                    }
                }
                if (animateAlpha) {
                    when {
                        // The alpha logic runs immediately during update, without waiting for the
                        // launched coroutine to attach players.
                        state.getPlayerState().playbackState == Player.STATE_IDLE -> {
                            frameLayout.alpha = 0f
                            visibilityOnReadyPlaybackState.value = true
                        }

                        state.getPlayerState().playbackState == Player.STATE_READY && visibilityOnReadyPlaybackState.value -> {
                            visibilityOnReadyPlaybackState.value = false
                            frameLayout.animate()
                                .alpha(1f)
                                .setDuration(300)
                                .setStartDelay(500)
                                .start()
                        }
                    }
                }
            },
        )
    }
}
