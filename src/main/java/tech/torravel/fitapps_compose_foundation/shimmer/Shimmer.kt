package tech.torravel.fitapps_compose_foundation.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

/**
 * How shimmers look: one sweep of [animationSpec] moves a band of [shimmerColors] (alpha masks
 * laid over the content with [blendMode]) across the shimmering view, [shimmerWidth] px wide.
 */
data class ShimmerTheme(
    val animationSpec: InfiniteRepeatableSpec<Float>,
    val shimmerColors: List<Color>,
    val blendMode: BlendMode = BlendMode.DstIn,
    val shimmerWidth: Float = 400f,
)

val defaultShimmerTheme = ShimmerTheme(
    animationSpec = infiniteRepeatable(
        animation = tween(durationMillis = 800, delayMillis = 1500, easing = LinearEasing),
        repeatMode = RepeatMode.Restart,
    ),
    shimmerColors = listOf(
        Color.Unspecified.copy(alpha = 0.25f),
        Color.Unspecified.copy(alpha = 1f),
        Color.Unspecified.copy(alpha = 0.25f),
    ),
)

val LocalShimmerTheme: ProvidableCompositionLocal<ShimmerTheme> = staticCompositionLocalOf { defaultShimmerTheme }

/** What the sweep crosses: the shimmering view itself, or the whole window width. */
sealed class ShimmerBounds {
    object View : ShimmerBounds()
    object Window : ShimmerBounds()
}

/** A running shimmer animation; views given the same Shimmer sweep in step. */
@Stable
class Shimmer internal constructor(
    val theme: ShimmerTheme,
    val bounds: ShimmerBounds,
    private val progressState: State<Float>,
) {
    /** 0 at the start of a sweep, 1 at its end. */
    val progress: Float get() = progressState.value
}

@Composable
fun rememberShimmer(
    shimmerBounds: ShimmerBounds = ShimmerBounds.View,
    theme: ShimmerTheme = LocalShimmerTheme.current,
): Shimmer {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val progress = transition.animateFloat(0f, 1f, theme.animationSpec, label = "shimmer progress")
    return remember(theme, shimmerBounds) { Shimmer(theme, shimmerBounds, progress) }
}

/** The band's brush at [progress] over a width of [width] px. */
private fun shimmerBrush(theme: ShimmerTheme, progress: Float, width: Float): Brush {
    val start = -theme.shimmerWidth + (width + theme.shimmerWidth) * progress
    // DstIn keeps the content where the mask is opaque, so only the alphas matter.
    val colors = theme.shimmerColors.map { Color.Black.copy(alpha = it.alpha) }
    return Brush.linearGradient(colors, start = Offset(start, 0f), end = Offset(start + theme.shimmerWidth, 0f))
}

/** Lays the shimmer's moving alpha band over this element. */
fun Modifier.shimmer(shimmer: Shimmer): Modifier = composed {
    var windowX by remember { mutableStateOf(0f) }
    var windowWidth by remember { mutableStateOf(0f) }
    Modifier
        .onGloballyPositioned {
            windowX = it.positionInWindow().x
            windowWidth = it.findRootCoordinates().size.width.toFloat()
        }
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            if (shimmer.bounds == ShimmerBounds.Window) {
                translate(left = -windowX) {
                    drawRect(
                        shimmerBrush(shimmer.theme, shimmer.progress, windowWidth),
                        topLeft = Offset(windowX, 0f),
                        size = size,
                        blendMode = shimmer.theme.blendMode,
                    )
                }
            } else {
                drawRect(shimmerBrush(shimmer.theme, shimmer.progress, size.width), blendMode = shimmer.theme.blendMode)
            }
        }
}

/** A brush for drawing placeholders that sweeps like a [ShimmerBounds] shimmer. */
@Composable
fun ShimmerBounds.getShimmerBrush(): Brush {
    val shimmer = rememberShimmer(this)
    val theme = shimmer.theme
    val colors = theme.shimmerColors.map { Color.LightGray.copy(alpha = it.alpha) }
    val start = -theme.shimmerWidth + 2 * theme.shimmerWidth * shimmer.progress
    return Brush.linearGradient(colors, start = Offset(start, 0f), end = Offset(start + theme.shimmerWidth, 0f))
}
