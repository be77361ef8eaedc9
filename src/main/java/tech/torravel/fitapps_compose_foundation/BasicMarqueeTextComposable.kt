/*
 * Replays a BasicMarqueeText call with captured arguments, shaped as a (Composer, Int) -> Unit
 * function. The composer given to invoke is passed through, while the incoming Int is ignored in
 * favour of the captured changedBits.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class BasicMarqueeTextComposable(
    val text: String,
    val color: Long,
    val modifier: Modifier,
    val iterations: Int,
    val animate: Boolean,
    val delayMillis: Int,
    val spacing: Int,
    val velocity: Float,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val textStyle: TextStyle,
    val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer1: Composer, p1: Int) {
        // The lowest bit is set on the captured flags before updateChangedFlags adjusts them, so
        // the value passed differs from changedBits whenever that bit was clear.
        BasicMarqueeText(
            text = text,
            color = color,
            modifier = modifier,
            iterations = iterations,
            animate = animate,
            delayMillis = delayMillis,
            spacing = spacing,
            velocity = velocity,
            onTextLayout = onTextLayout,
            textStyle = textStyle,
            composer = composer1,
            changed = updateChangedFlags(changedBits or 1)
        )
    }
}
