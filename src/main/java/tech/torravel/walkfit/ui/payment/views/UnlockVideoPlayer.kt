/*
 * Plays a looping video in Compose, sized to the video's own aspect ratio. The ratio lives in
 * remembered state that the player's size listener updates, so each reported size recomposes
 * VideoPlayer with the new ratio. The view factory sets fit scaling, keeps the screen on and gives
 * the shutter a theme color.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayer
import tech.torravel.walkfit.components_compose.video.rememberVideoPlayerState

@Composable
fun UnlockVideoPlayer(
    videoFile: VideoFile,
    modifier: Modifier = Modifier,
) {
    // Used as the ratio until the player reports a size; because this is snapshot state, a write
    // from the listener triggers recomposition.
    val aspectRatio = remember { mutableFloatStateOf(1.5625f) }
    val playerState = rememberVideoPlayerState(
        videoFile = videoFile,
        repeatMode = Player.REPEAT_MODE_ONE,
        onPlayerCreated = remember {
            { wrapper: PlayerWrapper ->
                // Keep the aspect ratio in sync with the size the player reports
                wrapper.videoSizeListener = { width: Int, height: Int ->
                    aspectRatio.value = width / height.toFloat()
                }
            }
        },
    )

    // Read during composition because the view factory below is not composable and cannot query
    // the theme itself.
    val shutterColor = MaterialTheme.colors.primary

    VideoPlayer(
        modifier = modifier,
        state = playerState,
        aspectRatio = aspectRatio.value,
        factory = {
            playerState.createPlayerView(this, it).apply {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                keepScreenOn = true
                // The shutter covers the view until the first frame renders, so this color shows
                // while the video loads.
                setShutterBackgroundColor(shutterColor.toArgb())
            }
        },
    )
}

@Preview
@Composable
fun UnlockVideoPlayerPreview() {
    ThemedSurface {
        UnlockVideoPlayer(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(8.dp)),
            videoFile = VideoFile(
                streamUrl = "preview_streamUrl",
            ),
        )
    }
}
