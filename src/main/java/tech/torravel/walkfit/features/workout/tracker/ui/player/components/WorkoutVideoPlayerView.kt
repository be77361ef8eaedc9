/*
 * Builds the player view: the shared VideoPlayerState creates a StyledPlayerView for the given
 * scope and context, which is then set up before being returned.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

import tech.torravel.walkfit.components_compose.video.VideoPlayerScope
import tech.torravel.walkfit.components_compose.video.VideoPlayerState

internal class WorkoutVideoPlayerView(
    private val playerState: VideoPlayerState,
    private val backgroundColor: Color,
) : VideoPlayerScope.(Context) -> StyledPlayerView {

    override fun invoke(scope: VideoPlayerScope, context: Context): StyledPlayerView {
        return playerState.view(scope, context).apply {
            // Zoom mode scales the video to fill the view and crops what overflows, instead of
            // adding letterbox bars.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // Keeps the screen awake while this view is shown.
            keepScreenOn = true
            // The shutter shown before the first frame uses the same background color, so no
            // contrasting flash appears.
            setShutterBackgroundColor(backgroundColor.toArgb())
        }
    }
}
