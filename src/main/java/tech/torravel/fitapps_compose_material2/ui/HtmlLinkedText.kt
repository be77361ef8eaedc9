/*
 * Adapts BasicHtmlLinkedText to Material. It resolves the text colour, folds the loose style
 * arguments into one TextStyle, and passes that style on with the link style and click callback.
 * Overflow, softWrap, maxLines, inline content and the layout callback pass through unchanged, and
 * minLines is always 1.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material.LocalContentAlpha
import tech.torravel.fitapps_compose_foundation.BasicHtmlLinkedText

/**
 * Material text whose `<a href=...>...</a>` parts show in [linkStyle] and call [onLinkClick] with
 * their url when tapped (or open it when no callback is given). The other arguments work as in
 * Material's Text: unspecified ones come from [style], then from the content colour.
 */
@Composable
fun HtmlLinkedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    linkStyle: SpanStyle = SpanStyle(color = MaterialTheme.colors.primary),
    onLinkClick: (String) -> Unit,
) {
    // The colour comes from the explicit color first, then the style's colour, then
    // LocalContentColor with LocalContentAlpha applied. For example, with both unspecified, black
    // content at content alpha 0.74 gives black at alpha 0.74.
    val textColor = color.takeOrElse {
        style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
    }
    // In merge, every specified value of the new TextStyle wins over style, while unspecified
    // units and null fields keep style's values. A null textAlign becomes TextAlign.Unspecified so
    // style's alignment is kept.
    val mergedStyle = style.merge(
        TextStyle(
            color = textColor,
            background = backgroundColor,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
        )
    )
    // Only mergedStyle carries the colour and font arguments. linkStyle is passed on as a separate
    // span style.
    BasicHtmlLinkedText(
        text = text,
        modifier = modifier,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = 1,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = mergedStyle,
        linkSpanStyle = linkStyle,
        onLinkClick = onLinkClick,
    )
}
