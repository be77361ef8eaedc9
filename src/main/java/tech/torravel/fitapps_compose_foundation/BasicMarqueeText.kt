/*
 * Draws one line of text that, when wider than its container, scrolls left forever with a trailing
 * copy and faded edges. During layout, the SubcomposeLayout measures the text at unbounded width
 * and writes a TextLayoutInfo, or null, into shared state. A LaunchedEffect keyed on those widths
 * reads it and drives an offset state frame by frame. The placement block reads that offset to
 * shift both copies. The first layout pass must therefore run before any scrolling can start.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Several parameters feed roles other than their names suggest: iterations is the overflow mode,
 * animate is softWrap, spaceBetween scales the pass duration, and marqueeVelocity is both the gap
 * between copies and the fade width.
 */
@Composable
public fun BasicMarqueeText(
    text: String,
    color: Color,
    modifier: Modifier,
    iterations: TextOverflow,
    animate: Boolean,
    repeatDelayMillis: Int,
    spaceBetween: Int,
    marqueeVelocity: Dp,
    onTextLayout: (TextLayoutResult) -> Unit,
    textStyle: TextStyle,
) {
    // Each text slot is built from this one lambda, so every copy shares the same style, overflow
    // and layout callback.
    val createText: @Composable (Modifier) -> Unit = { localModifier ->
        BasicText(
            text = text,
            modifier = localModifier,
            style = textStyle,
            onTextLayout = onTextLayout,
            overflow = iterations,
            softWrap = animate,
            maxLines = 1,
        )
    }
    // Horizontal shift in px for both copies, from 0 down to minus the shift in TextLayoutInfo.
    val offset = remember { mutableStateOf(0) }
    // Null means the text fits, or that no layout has happened yet.
    val textLayoutInfo =
        remember { mutableStateOf<TextLayoutInfo?>(null) }

    // Keyed on the layout's widths, so a new width cancels the running loop and starts over. Null or
    // fitting text resets offset to zero.
    LaunchedEffect(textLayoutInfo.value?.textWidth, textLayoutInfo.value?.containerWidth) {
        offset.value = 0
        val value = textLayoutInfo.value ?: return@LaunchedEffect
        if (value.textWidth <= value.containerWidth) {
            return@LaunchedEffect
        }
        // Integer math scales time by how far the text overflows, e.g. spaceBetween 1000,
        // textWidth 600, containerWidth 200 gives 1000*600/200 = 3000 ms per pass.
        val duration = spaceBetween * value.textWidth / value.containerWidth
        while (true) {
            // Each pass moves linearly from 0 to -textWidth after repeatDelayMillis and restarts
            // at 0. Since textWidth includes the gap, the second copy then sits exactly where the
            // first began, so the restart shows no jump.
            val animation = TargetBasedAnimation(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = duration,
                        delayMillis = repeatDelayMillis,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
                typeConverter = Int.VectorConverter,
                initialValue = 0,
                targetValue = -value.textWidth,
            )
            // Play time is measured from the first frame, not from when the effect launched.
            val startTime = withFrameNanos { it }
            do {
                val playTime = withFrameNanos { it } - startTime
                offset.value = animation.getValueFromNanos(playTime)
            } while (!animation.isFinishedFromNanos(playTime))
        }
    }

    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        val infiniteWidthConstraints = constraints.copy(maxWidth = Constraints.Infinity)
        // Gap between the end of the text and its repeated copy
        val spacing = marqueeVelocity.roundToPx()
        // An unbounded max width yields the text's natural single-line width to compare with the
        // container.
        var mainText = subcompose(0) { createText(Modifier) }
            .first()
            .measure(infiniteWidthConstraints)
        var secondText: Placeable? = null
        var gradient: Placeable? = null
        // When the text fits, it is re-measured in its own slot to fill the real constraints, and
        // the copy and gradient are not composed.
        if (mainText.width <= constraints.maxWidth) {
            // The text fits, so it is shown without scrolling
            mainText = subcompose(1) { createText(Modifier.fillMaxWidth()) }
                .first()
                .measure(constraints)
            // Writing state here during layout makes the effect restart whenever the fit or the
            // widths change.
            textLayoutInfo.value = null
        } else {
            textLayoutInfo.value = TextLayoutInfo(mainText.width + spacing, constraints.maxWidth)
            secondText = subcompose(2) { createText(Modifier) }
                .first()
                .measure(infiniteWidthConstraints)
            // The fade overlay is fixed to the container width and the text height, so its edges
            // line up with the clip.
            gradient = subcompose(3) {
                Row {
                    // The leading fade appears only once the text has moved left of its start.
                    val isScrolled = remember(offset.value) { offset.value < 0 }
                    Crossfade(targetState = isScrolled) { visible ->
                        if (visible) {
                            fadeEdge(
                                startColor = color,
                                endColor = Color.Transparent,
                                width = marqueeVelocity,
                            )
                        } else {
                            // An empty box of the same width holds the Row's layout steady, so the
                            // weighted spacer keeps the trailing fade pinned right.
                            Box(Modifier.width(marqueeVelocity).fillMaxHeight())
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    fadeEdge(
                        startColor = Color.Transparent,
                        endColor = color,
                        width = marqueeVelocity,
                    )
                }
            }
                .first()
                .measure(Constraints.fixed(constraints.maxWidth, mainText.height))
        }
        // The layout never exceeds maxWidth, and clipToBounds hides whatever the shifted copies
        // draw outside it.
        layout(width = minOf(mainText.width, constraints.maxWidth), height = mainText.height) {
            // The offset is read inside placement, so each frame's change re-places the children.
            val offsetValue = offset.value
            mainText.place(offsetValue, 0)
            secondText?.place(offsetValue + mainText.width + spacing, 0)
            // The gradient is placed last, so it draws over both text copies.
            gradient?.place(0, 0)
        }
    }
}

/**
 * Fills the full height at the given width with a left-to-right gradient from startColor to
 * endColor.
 */
@Composable
private fun fadeEdge(startColor: Color, endColor: Color, width: Dp) {
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    0.0f to startColor,
                    1.0f to endColor,
                ),
            ),
    )
}

/**
 * How far one marquee pass moves the text ([shift], the text width plus the gap) and the width of
 * the container it scrolls in ([containerEndX]), in px.
 */
class TextLayoutInfo(shift: Int, containerEndX: Int) {
    /**
     * Holds the whole shift, gap included, so the animation target and the duration both count the
     * gap.
     */
    val textWidth: Int = shift
    val containerWidth: Int = containerEndX
}
