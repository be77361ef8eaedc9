/*
 * Replays a Tooltip call, rebuilding typed values from the primitives recorded when the call was
 * captured.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Restart lambda that recomposes a tooltip with the recorded arguments.
 */
class TooltipLambda(
    val text: String,
    val modifier: Modifier,
    val style: TextStyle,
    val backgroundColor: Long,
    val shape: Shape,
    val contentColor: Long,
    val width: Int,
    val height: Int,
    val contentPadding: Int,
    val borderColor: Long,
) {
    @Composable
    operator fun invoke() {
        // Each Long color is reinterpreted as a ULong, the packed form that Color takes. height is
        // used as a one-based index into TextAlign.values(), so 1 picks the first entry, while 0,
        // negative or too-large values fall back to TextAlign.Center.
        Tooltip(
            text,
            modifier,
            style,
            Color(backgroundColor.toULong()),
            shape,
            Color(contentColor.toULong()),
            width,
            TextAlign.values().getOrElse(height - 1) { TextAlign.Center },
            contentPadding,
            Color(borderColor.toULong()),
        )
    }
}
