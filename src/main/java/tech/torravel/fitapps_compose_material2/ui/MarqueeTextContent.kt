/*
 * Captures the full argument list of a MarqueeText call and replays it when called with a composer
 * and an Int, which is the shape Compose uses for restartable content. Before the call, both flag
 * words pass through RecomposeScopeImplKt.a, the first with its low bit set. The composer given to
 * invoke is handed on unchanged.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The field order mirrors MarqueeText's positional parameters, and invoke depends on that order.
 */
public class MarqueeTextContent(
  private val text: String,
  private val modifier: Modifier,
  private val color: Color,
  private val fontSize: TextUnit,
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
  private val minLines: Int,
  private val alpha: Float,
  private val onTextLayout: (TextLayoutResult) -> Unit,
  private val textStyle: TextStyle,
  private val changedFlags: Int,
  private val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {
  // Restarts the composable with the captured arguments.
  override fun invoke(p1: Composer, p2: Int): Unit {
    val a = RecomposeScopeImplKt.a(changedFlags or 1)
    // ChangedFlags2 goes in without its low bit forced, so 6 stays 6 here, whereas a changedFlags
    // of 6 becomes 7 on the line above.
    val a1 = RecomposeScopeImplKt.a(changedFlags2)
    MarqueeText(text, modifier, color, fontSize, backgroundColor, fontStyle, fontWeight, fontFamily,
        letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, alpha, onTextLayout, textStyle, p1, a, a1)
  }
}
