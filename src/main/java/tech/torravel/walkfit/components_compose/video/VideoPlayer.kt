/*
 * Shows an ExoPlayer StyledPlayerView inside a Compose box with a fixed aspect ratio, and reports
 * the view's lifecycle back to the VideoPlayerState. The view comes from the caller's factory when
 * one is given, otherwise from the state's createPlayerView. Both receive the single
 * VideoPlayerScopeImpl. The state is marked Created on every update and Released on release, and
 * these calls always run before the caller's own callbacks.
 */
package tech.torravel.walkfit.components_compose.video

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun VideoPlayer(
    videoPlayerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 16f / 9f,
    alignment: Alignment = Alignment.Center,
    factory: (VideoPlayerScope.(Context) -> StyledPlayerView)? = null,
    onReset: ((StyledPlayerView) -> Unit)? = null,
    onRelease: (StyledPlayerView) -> Unit = NoOpUpdate,
    update: (StyledPlayerView) -> Unit = NoOpUpdate
) {
    // Width fills the parent and height follows from aspectRatio: for example, 360 wide at 16:9
    // gives 202.5 tall. animateContentSize smooths changes in size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .animateContentSize(),
        contentAlignment = alignment
    ) {
        // Inspection mode is true in previews, where no real player view is created.
        if (LocalInspectionMode.current) {
            // Placeholder shown in previews instead of the real player view
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black, RectangleShape)
            )
        } else {
            // onReset is passed through unchanged. When it is null, AndroidView does not reuse the
            // view.
            AndroidView(
                factory = { context ->
                    factory?.invoke(VideoPlayerScopeImpl, context)
                        ?: videoPlayerState.createPlayerView(VideoPlayerScopeImpl, context)
                },
                modifier = Modifier.fillMaxSize(),
                onReset = onReset,
                onRelease = { view ->
                    videoPlayerState.setVideoViewState(VideoViewState.Released)
                    onRelease(view)
                },
                update = {
                    videoPlayerState.setVideoViewState(VideoViewState.Created)
                    update(it)
                }
            )
        }
    }
}
