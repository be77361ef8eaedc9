package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import tech.torravel.fitapps_compose_foundation.BasicMarqueeText

/**
 * Material wrapper over [BasicMarqueeText], written back from its restart lambda
 * (MarqueeTextContent): the text arguments are merged into [style] as Material's Text does (an
 * unspecified [color] takes the style's, else the content colour at the content alpha);
 * [backgroundColor] is the colour the edges fade into, and the last ones go to BasicMarqueeText
 * unchanged.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    backgroundColor: Color,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    repeatDelayMillis: Int,
    spaceBetween: Int,
    marqueeVelocity: Dp,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle = LocalTextStyle.current,
) {
    val textColor = color.takeOrElse {
        style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
    }
    val mergedStyle = style.merge(
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
            fontFamily = fontFamily,
            textDecoration = textDecoration,
            fontStyle = fontStyle,
            letterSpacing = letterSpacing,
        )
    )
    BasicMarqueeText(
        text = text,
        color = backgroundColor,
        modifier = modifier,
        iterations = overflow,
        animate = softWrap,
        repeatDelayMillis = repeatDelayMillis,
        spaceBetween = spaceBetween,
        marqueeVelocity = marqueeVelocity,
        onTextLayout = onTextLayout,
        textStyle = mergedStyle,
    )
}
