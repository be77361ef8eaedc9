/*
 * Clips a node's content to a rectangle built from the node's size and a Dp inset, then draws the
 * content inside that clip.
 */
package draw

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws the content clipped to its bounds, widened by the inset on each side whose flag is false.
 */
class ClipDrawLambda(
    val inset: Dp,
    val extendLeft: Boolean,
    val extendTop: Boolean,
    val extendRight: Boolean,
    val extendBottom: Boolean
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        val insetPx = with(contentDrawScope) { inset.toPx() }
        // With width 100, an inset of 8px, extendLeft false and extendRight true, the clip runs
        // from -8 to 100.
        val start = if (extendLeft) 0.0f else -insetPx
        val top = if (extendTop) 0.0f else -insetPx
        val end = contentDrawScope.size.width + (if (extendRight) 0.0f else insetPx)
        val bottom = contentDrawScope.size.height + (if (extendBottom) 0.0f else insetPx)
        val drawContext = contentDrawScope.drawContext
        val size = drawContext.size

        // The restore sits in finally, so the clip cannot leak into later drawing even if
        // drawContent throws. The saved size is put back too.
        drawContext.canvas.save()

        try {
            drawContext.transform.clipRect(start, top, end, bottom, ClipOp.Intersect)
            contentDrawScope.drawContent()
        } finally {
            drawContext.canvas.restore()
            drawContext.size = size
        }
    }
}
