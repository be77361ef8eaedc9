/*
 * Holds every argument of an HtmlLinkedText call so that call can be repeated later from a single
 * object. The constructor only stores values. Invoke passes the text and styling fields by
 * position, then passes the layout callback, base style, link style and click callback by name.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

public class HtmlLinkedTextContent(
  private val text: String,
  private val modifier: Modifier,
  private val color: Color,
  private val backgroundColor: Color,
  private val fontStyle: FontStyle,
  private val fontWeight: FontWeight,
  private val fontFamily: FontFamily,
  private val letterSpacing: TextUnit,
  private val textDecoration: TextDecoration,
  private val textAlign: TextAlign,
  private val lineHeight: TextUnit,
  private val overflow: TextOverflow,
  private val softWrap: Boolean,
  private val maxLines: Int,
  private val linkStyles: Map<String, SpanStyle>,
  private val onTextLayout: (TextLayoutResult) -> Unit,
  private val textStyle: TextStyle,
  private val spanStyle: SpanStyle,
  private val onLinkClick: ((String) -> Unit),
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val extraFlags: Int,
) {
  // Restarts the composable with the captured arguments.
  @Composable
  operator fun invoke() {
    // The first fourteen arguments are positional, so their order here must match HtmlLinkedText's
    // parameter order. Note that spanStyle goes in as linkStyle and textStyle as style, so
    // swapping those fields changes which text the link styling applies to.
    HtmlLinkedText(text, modifier, color, backgroundColor, fontStyle, fontWeight, fontFamily,
        letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        onTextLayout = onTextLayout, style = textStyle, linkStyle = spanStyle, onLinkClick = onLinkClick)
  }
}
