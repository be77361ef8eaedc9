/*
 * Plays the bundled onboarding video in a full-width box whose height follows the video's aspect
 * ratio. The ratio is derived from the player state, so it updates once the player reports a video
 * size, and animateContentSize smooths the resulting height change. The source is set once on
 * first composition, and playback loops. Thin background-colored strips are drawn over the top and
 * bottom edges of the video.
 */
package tech.torravel.walkfit.ui.onboarding.views

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import tech.torravel.exoplayer_compose.DefaultExoPlayerState
import tech.torravel.exoplayer_compose.ExoPlayer
import tech.torravel.exoplayer_compose.rememberExoPlayerState
import tech.torravel.walkfit.R

@Composable
fun OnBoardingVideoPlayer(
    modifier: Modifier = Modifier,
    state: DefaultExoPlayerState = rememberExoPlayerState()
) {
    // derivedStateOf re-reads videoSize through VideoAspectRatio, so readers of aspectRatio
    // recompose only when the computed ratio changes. Until a real size is known, the per-kind
    // fallback ratio is used.
    val aspectRatio by remember { derivedStateOf { VideoAspectRatio(state) } }

    // Because the effect is keyed on Unit, the source is set once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        state.setRawResourceSource(R.raw.onboarding_video)
    }

    Box(
        modifier = modifier.fillMaxWidth().aspectRatio(aspectRatio).animateContentSize()
    ) {
        ExoPlayer(
            state = state,
            modifier = Modifier.fillMaxSize(),
            shutterColor = MaterialTheme.colors.background.toArgb(),
            repeatMode = true
        )
        // 1dp lines covering the bottom and top edges of the video
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(1.dp)
        )
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .height(1.dp)
        )
    }
}
