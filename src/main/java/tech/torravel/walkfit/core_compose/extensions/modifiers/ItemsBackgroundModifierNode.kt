/*
 * Paints a rounded, shadowed background behind each configured group of items, then draws the
 * node's own content. draw shifts the canvas down by topInset. For each InnerItemsBackgroundConfig
 * in itemOffsets, it builds a rect from the paddings and item offsets and rounds only the corners
 * at ends that are present. It then intersects that shape with the drawing bounds and fills it
 * with a shadow layer. itemOffsets and topInset are set from outside, and itemOffsets must be
 * assigned before the first draw.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.DrawModifierNode

import tech.torravel.walkfit.core_compose.extensions.toCornerRadius

internal class ItemsBackgroundModifierNode: Modifier.Node(), DrawModifierNode {
    lateinit var itemOffsets: ArrayList<InnerItemsBackgroundConfig>
    var topInset: Int = 0

    /**
     * With false, changes to itemOffsets or topInset are not redrawn on their own; a draw
     * invalidation must be requested for this node.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun ContentDrawScope.draw() {
        // The inset also shrinks size.height by topInset, so drawItem's size and the offsets it
        // reads are measured from that shifted top.
        inset(left = 0f, top = topInset.toFloat(), right = 0f, bottom = 0f) {
            itemOffsets.forEach { this@draw.drawItem(it) }
        }

        // Content comes last so it sits on top of the backgrounds.
        drawContent()
    }

    private fun ContentDrawScope.drawItem(config: InnerItemsBackgroundConfig) {
        val firstItem = config.firstItem
        val lastItem = config.lastItem
        val left = config.startPadding.toPx()
        val top = firstItem?.yOffset?.toFloat() ?: 0f
        val right = size.width - config.endPadding.toPx()
        val bottom = if (lastItem != null) {
            lastItem.yOffset.plus(lastItem.height).toFloat()
        } else {
            size.height
        }
        // For example, at density 2 with 16dp paddings on a 400px width, a first yOffset of 100
        // and a last yOffset of 300 with height 80 give Rect(32, 100, 368, 380).
        val rect = Rect(left, top, right, bottom)

        val path = Path()
        val shapePath = Path()
        when (val shape = config.shape) {
            is CornerBasedShape -> {
                // Rounded corners only at the ends of the group
                val topStart = if (firstItem != null) shape.topStart.toCornerRadius(this) else CornerRadius.Zero
                val topEnd = if (firstItem != null) shape.topEnd.toCornerRadius(this) else CornerRadius.Zero
                val bottomEnd = if (lastItem != null) shape.bottomEnd.toCornerRadius(this) else CornerRadius.Zero
                val bottomStart = if (lastItem != null) shape.bottomStart.toCornerRadius(this) else CornerRadius.Zero

                shapePath.addRoundRect(
                    roundRect = RoundRect(
                        rect = rect,
                        topLeft = topStart,
                        topRight = topEnd,
                        bottomRight = bottomEnd,
                        bottomLeft = bottomStart,
                    )
                )
            }
            RectangleShape -> shapePath.addRect(rect)
            else -> error("$shape isn't supported yet")
        }

        // Keep only the part of the shape that lies within the drawing bounds
        val boundsPath = Path()
        boundsPath.addRect(Rect(Offset.Zero, size))
        // Cuts off any part of the group that lies outside the drawing area, such as items
        // scrolled partly above the top.
        path.op(shapePath, boundsPath, PathOperation.Intersect)

        clipRect {
            val canvas = drawContext.canvas
            val paint = Paint().apply {
                this.color = config.color
                this.style = PaintingStyle.Fill
                val shadow = config.shadow
                // The shadow layer on the platform Paint draws a blurred shadow under the filled
                // path, offset by dx and dy.
                this.asFrameworkPaint().setShadowLayer(
                    shadow.radius.toPx(),
                    shadow.dx.toPx(),
                    shadow.dy.toPx(),
                    shadow.color.toArgb(),
                )
            }
            canvas.drawPath(path, paint)
        }
    }
}
