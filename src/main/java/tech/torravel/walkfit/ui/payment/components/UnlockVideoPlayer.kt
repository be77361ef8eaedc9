/*
 * Plays a looping video, streaming videoUrl when it is non-blank and switching to the bundled raw
 * resource when that stream fails or no URL is given. The player state is created once, and a
 * one-shot effect picks the source. The view's aspect ratio follows whatever ratio the player
 * reports for the current video.
 */
package tech.torravel.walkfit.ui.payment.components

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.media3.common.Player
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.exoplayer_compose.ExoPlayer
import tech.torravel.exoplayer_compose.playbackExceptionFlow
import tech.torravel.exoplayer_compose.rememberExoPlayerState

@Suppress("LongMethod")
@Composable
fun UnlockVideoPlayer(
    videoUrl: String?,
    @RawRes playerIndex: Int,
    modifier: Modifier,
) {
    val player = rememberExoPlayerState(
        repeatMode = Player.REPEAT_MODE_ONE,
    )
    // Read through derived state so the modifier below updates whenever the player reports a new
    // ratio.
    val aspectRatio = remember {
        derivedStateOf { player.videoAspectRatio }
    }
    // Keyed on Unit, so the effect runs once while the composable stays in composition, and a
    // later change of videoUrl or playerIndex does not reload the source.
    LaunchedEffect(Unit) {
        if (!videoUrl.isNullOrBlank()) {
            // Fall back to the bundled video on the first playback error
            launch {
                // take(1) makes the fallback happen at most once; an error from the raw resource
                // itself triggers no further switch.
                player.playbackExceptionFlow().take(1).collect {
                    // Stops before switching source if the effect was cancelled because the
                    // composable left composition.
                    currentCoroutineContext().ensureActive()
                    player.setRawResourceSource(playerIndex)
                }
            }
            player.setUrlSources(arrayOf(videoUrl))
        } else {
            player.setRawResourceSource(playerIndex)
        }
    }
    ExoPlayer(
        state = player,
        modifier = modifier.aspectRatio(aspectRatio.value),
        shutterColor = MaterialTheme.colors.background.toArgb(),
        keepContentOnPlayerReset = true,
    )
}
