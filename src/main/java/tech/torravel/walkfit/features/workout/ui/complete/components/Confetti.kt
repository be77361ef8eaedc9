/*
 * Plays a Lottie confetti animation loaded from a file path once, stretched to the full width and
 * three quarters of the available height. The animation's progress drives a separate alpha
 * animation, so the confetti stays invisible early in the run and then fades in.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun showConfetti(
    confettiAnimationUri: String,
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and is null until it is ready. Reading it through the
    // state delegate makes this composable recompose when it arrives.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.File(confettiAnimationUri),
    )

    // Playback starts once the composition is non-null. Its value is progress from 0 to 1, which
    // both the alpha check and the LottieAnimation below read.
    val animationState = animateLottieCompositionAsState(
        composition = composition,
    )

    // Fade the confetti in once the animation has passed a fifth of its progress
    val alpha by animateFloatAsState(
        targetValue = if ({ animationState.value }.invoke() > 0.2f) 1f else 0f,
        label = "Confetti alpha animation",
    )

    // FillHeight scales the animation to the 75% height, so its drawn width follows the
    // animation's aspect ratio rather than the container's width.
    LottieAnimation(
        composition = composition,
        progress = { animationState.value },
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.75f)
            .alpha(alpha),
        contentScale = ContentScale.FillHeight,
    )
}
