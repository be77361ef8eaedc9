/*
 * Shows text that shrinks to fit the width it is laid out in. The measure block stores the
 * incoming max width in state, and that state feeds computeAutoSizeTextStyle. So a new width
 * causes a recomposition with a fitted style. On the first composition the stored constraints are
 * the unbounded default, so the style is computed without a width limit.
 */
package tech.torravel.fitapps_compose_foundation.auto_size

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

@Composable
fun BasicAutoSizeText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: (TextLayoutResult) -> Unit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    placeholders: Map<String, InlineTextContent>,
    minSize: TextUnit,
    scaleLineHeight: Boolean,
) {
    // Written only from the measure block below, so a width change reaches the fitting code
    // through recomposition.
    val constraints = remember { mutableStateOf(Constraints()) }
    val autoSizeStyle = computeAutoSizeTextStyle(
        text = text,
        textStyle = style,
        maxLines = maxLines,
        constraints = constraints.value,
        scaleLineHeight = scaleLineHeight,
        minSize = minSize,
    )

    Layout(
        content = {
            BasicText(
                text = text,
                inlineContent = placeholders,
                style = autoSizeStyle,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                overflow = overflow,
                onTextLayout = onTextLayout,
            )
        },
        modifier = modifier
    ) { children, measureConstrains ->
        constraints.value = Constraints(maxWidth = measureConstrains.maxWidth)
        // The child is measured with the incoming constraints, not the stored width-only ones.
        val placeable = children[0].measure(measureConstrains)

        // The layout takes the child's size and places it at the origin.
        return@Layout layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
