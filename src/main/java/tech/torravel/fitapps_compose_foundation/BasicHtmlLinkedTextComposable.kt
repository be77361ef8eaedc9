package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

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
) : (Composer, Int) -> Unit {
    /**
     * Re-runs BasicHtmlLinkedText with the captured arguments; the incoming int is not used.
     */
    override fun invoke(composer1: Composer, p1: Int) {
        BasicHtmlLinkedText(
            text = text,
            modifier = modifier,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            minLines = minLines,
            linkStyleMap = linkStyleMap,
            onTextLayout = onTextLayout,
            textStyle = textStyle,
            linkSpanStyle = linkSpanStyle,
            linkClickHandler = linkClickHandler,
            composer = composer1,
            changed = updateChangedFlags(changedBits or 1),
            changed2 = updateChangedFlags(changedBits2),
        )
    }
}
