/*
 * Material-styled text that shrinks its font to fit, built on the foundation BasicAutoSizeText.
 * The String overload wraps its text in an AnnotatedString and passes every argument on, in order,
 * to the AnnotatedString one. That overload resolves the colour and merges the text arguments into
 * the style before handing off. AutoSizeTextString is a narrower entry with fewer options that
 * reaches the same path. Overflow is fixed to ellipsis on every call, and no inline placeholders
 * are passed.
 */
package tech.torravel.fitapps_compose_material2.ui.auto_size

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_foundation.auto_size.BasicAutoSizeText

/** Smallest font size auto-sized text shrinks to by default. */
val DefaultMinFontSize = 8.sp

/**
 * Material text whose font shrinks (down to [minFontSize]) until it fits [maxLines] lines at the
 * width it gets. Colour and alpha follow the content colour like material Text.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minFontSize: TextUnit = DefaultMinFontSize,
    adjustLineHeight: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Colour precedence: an explicit color wins, then the style's colour, then LocalContentColor
    // at LocalContentAlpha. For example, an unspecified color with a red style colour gives red,
    // and content alpha is not applied.
    val textColor = color.takeOrElse {
        style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
    }
    // merge lets the specified fields of the new TextStyle override the style's. An unspecified
    // fontSize or lineHeight and a null textDecoration keep the style's own values, and a null
    // textAlign becomes Unspecified for the same reason.
    val mergedStyle = style.merge(
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textAlign = textAlign ?: TextAlign.Unspecified,
            textDecoration = textDecoration,
        )
    )
    // minFontSize is passed as minSize and adjustLineHeight as scaleLineHeight, while minLines is
    // pinned to 1.
    BasicAutoSizeText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = TextOverflow.Ellipsis,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = 1,
        placeholders = emptyMap(),
        minSize = minFontSize,
        scaleLineHeight = adjustLineHeight,
    )
}

/**
 * Arguments are forwarded by position, so their order must match the AnnotatedString overload's
 * parameter list exactly, or values would land in the wrong parameters of the same type.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minFontSize: TextUnit = DefaultMinFontSize,
    adjustLineHeight: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = AutoSizeText(
    AnnotatedString(text), modifier, style, color, textAlign, textDecoration, fontSize, lineHeight,
    maxLines, softWrap, minFontSize, adjustLineHeight, onTextLayout,
)

/** [AutoSizeText] for a plain string. */
@Composable
fun AutoSizeTextString(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = DefaultMinFontSize,
) = AutoSizeText(
    text = text, modifier = modifier, style = style, color = color, textAlign = textAlign,
    fontSize = fontSize, maxLines = maxLines, softWrap = softWrap, minFontSize = minTextSize,
)
