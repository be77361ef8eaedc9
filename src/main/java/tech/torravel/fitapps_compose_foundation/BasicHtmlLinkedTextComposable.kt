/*
 * Captures the arguments of a BasicHtmlLinkedText call and replays them on invoke. It rebuilds the
 * TextOverflow from an integer code and always passes an empty inline content map.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Every field is fixed at construction, so each invoke renders the same arguments.
 */
class BasicHtmlLinkedTextComposable(
    val text: String,
    val modifier: Modifier,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val minLines: Int,
    val linkStyleMap: Map<String, Any>,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val textStyle: TextStyle,
    val linkSpanStyle: SpanStyle,
    val linkClickHandler: (String) -> Unit,
    val changedBits: Int,
    val changedBits2: Int,
) {
    /**
     * Re-runs BasicHtmlLinkedText with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        BasicHtmlLinkedText(
            text = text,
            modifier = modifier,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = when (overflow) {
                // Codes 2 and 3 select Ellipsis and Visible; any other value, including unknown
                // ones, falls back to Clip.
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            minLines = minLines,
            inlineContent = emptyMap(),
            onTextLayout = onTextLayout,
            style = textStyle,
            linkSpanStyle = linkSpanStyle,
            onLinkClick = linkClickHandler,
        )
    }
}
