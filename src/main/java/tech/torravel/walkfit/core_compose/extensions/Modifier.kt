/*
 * Shared Modifier helpers that size an element to its parent box minus window insets, draw a
 * shadow, clip only horizontally, fade the top edge and draw a right-edge divider. fillWithInsets
 * reads the BoxWithConstraintsScope from LocalBoxWithConstraintsScope, so that value must be
 * provided above the caller to get box-based sizing. The drawing helpers work in pixels at draw
 * time and keep no state beyond what drawWithCache and remember hold.
 */
package tech.torravel.walkfit.core_compose.extensions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import tech.torravel.fitapps_compose_core.extensions.windowInsetsHeight

/**
 * Defaults to null, which sends fillWithInsets to its system-bar padding fallback.
 */
val LocalBoxWithConstraintsScope: ProvidableCompositionLocal<BoxWithConstraintsScope?> =
    compositionLocalOf { null }

@Composable
fun Modifier.fillWithInsets(): Modifier {
    val boxScope = LocalBoxWithConstraintsScope.current
        ?: return then(Modifier.systemBarsPadding())

    val windowInsets = windowInsetsHeight()
    // heightIn caps the height first, so the later height(maxHeight) is coerced down: with
    // maxHeight 800dp and 80dp of insets, the element ends up 720dp tall.
    return then(
        Modifier.heightIn(max = boxScope.maxHeight - windowInsets)
            .height(boxScope.maxHeight)
    )
}

fun Modifier.applyShadow(shape: Shape): Modifier {
    val color = Color.Black.copy(alpha = 0.2f)
    return then(
        Modifier.shadow(
            elevation = 8.dp,
            shape = shape,
            ambientColor = color,
            spotColor = color,
        )
    )
}

fun Modifier.clipSidesToBounds(enable: Boolean): Modifier {
    return if (enable) {
        then(
            Modifier.drawWithContent {
                // Clips only horizontally; content may overflow vertically
                val overflow = 16.dp.toPx()
                // The 16dp overflow is how far content may draw above the top and below the bottom
                // before it is cut.
                clipRect(
                    left = 0f,
                    top = -overflow,
                    right = size.width,
                    bottom = size.height + overflow,
                ) {
                    this@drawWithContent.drawContent()
                }
            }
        )
    } else {
        this
    }
}

@Composable
fun Modifier.drawTopFadeOutGradient(
    height: Float,
    color: Color = Color.Unspecified,
): Modifier {
    // Color.Unspecified means the theme background is used, so the fade blends into the screen
    // behind it.
    val colorToBrush: Color = if (color == Color.Unspecified) {
        MaterialTheme.colors.background
    } else {
        color
    }
    // The lambda is remembered per color and height, so drawWithCache gets the same instance across
    // recompositions.
    val drawFunction: CacheDrawScope.() -> DrawResult = remember<CacheDrawScope.() -> DrawResult>(colorToBrush, height) {
        {
            val brush = Brush.verticalGradient(
                colors = listOf(colorToBrush, Color.Transparent),
                endY = height,
            )
            onDrawWithContent {
                drawContent()
                // Drawn after the content so the gradient covers it; height is in pixels, and the
                // brush runs from the full color at y 0 to transparent at y height.
                drawRect(brush = brush, size = Size(size.width, height))
            }
        }
    }

    return then(Modifier.drawWithCache(drawFunction))
}

fun Modifier.drawVerticalDivider(
    widthDp: Float = 16f,
    color: Color,
): Modifier {
    val alignment: Alignment.Vertical = Alignment.CenterVertically
    return this.drawWithCache {
        val dividerWidth = 1.dp.toPx()
        val dividerHeight = widthDp.dp.toPx()
        // widthDp sets the divider's vertical length; CenterVertically gives (space - size) / 2
        // rounded, so a 48px tall element with a 32px divider puts the top at 8px.
        val top = alignment.align(dividerHeight.roundToInt(), size.height.roundToInt()).toFloat()

        onDrawBehind {
            // The 1dp line hugs the right edge, with its left side at width minus dividerWidth.
            drawRect(
                color = color,
                topLeft = Offset(size.width - dividerWidth, top),
                size = Size(dividerWidth, dividerHeight),
            )
        }
    }
}

/** Clips this element to [shape], so backgrounds and clicks inside follow it. */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)
