package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Tooltip takes no defaults mask, so every argument, including the colors held as Long, is
     * replayed as recorded. Bit 0 on changed forces it to run.
     */
    override fun invoke(composer: Composer, force: Int) {
        Tooltip(
            text,
            modifier,
            style,
            backgroundColor,
            shape,
            contentColor,
            width,
            height,
            contentPadding,
            borderColor,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
