/*
 * Draws two things from one shared Animatable progress value: an image that scrolls sideways in a
 * loop behind content, and an underline that slides beneath one of seven row items. One callable
 * class serves as all the drawing lambdas. The mode decides which receiver it casts to and how it
 * reads its fields, so imageOrShape and alphaOrEndPadding mean different things in each mode. In
 * mode 0 it goes to drawWithCache and returns a new mode-1 instance as the draw-behind pass. That
 * cache step reads no state, so only the draw step follows the animation frame by frame.
 */
package tech.torravel.walkfit.features.home.ui.home.components.modifiers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.core_compose.extensions.toCornerRadius

/**
 * Drawing lambdas: the cached motion background (mode 0), its drawing pass (mode 1)
 * and the selected item indicator (any other mode).
 */
class MotionBackgroundDrawer private constructor(
    private val mode: Int,
    private val imageOrShape: Any,
    private val padding: Dp,
    private val state: Animatable<Float, AnimationVector1D>,
    private val imageSize: IntSize,
    private val color: Color,
    private val alphaOrEndPadding: Float
) : (Any?) -> Any? {

    /**
     * Indicator constructor. Mode 2 falls into the else branch. The end padding is stored as its
     * raw dp number in alphaOrEndPadding and turned back into dp when drawing. imageSize is not
     * read in that branch.
     */
    constructor(
        state: Animatable<Float, AnimationVector1D>,
        startPadding: Dp,
        endPadding: Dp,
        color: Color,
        shape: RoundedCornerShape
    ) : this(2, shape, startPadding, state, IntSize.Zero, color, endPadding.value)

    /**
     * Image constructor. Callers pass mode 0 for the cache pass or 1 for the draw pass. color
     * stays Color.Unspecified because neither image mode reads it.
     */
    constructor(
        image: ImageBitmap,
        padding: Dp,
        state: Animatable<Float, AnimationVector1D>,
        imageSize: IntSize,
        alpha: Float,
        mode: Int
    ) : this(mode, image, padding, state, imageSize, Color.Unspecified, alpha)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // Every branch casts the receiver and its fields without checks, so a receiver of the
        // wrong type for the mode throws ClassCastException.
        return when (mode) {
            0 -> {
                val scope = receiver as CacheDrawScope
                val image = imageOrShape as ImageBitmap
                // Repackages the same image, padding, state, size and alpha as a mode-1 drawer,
                // and the DrawResult returned here is what drawWithCache keeps.
                scope.onDrawBehind(
                    MotionBackgroundDrawer(image, padding, state, imageSize, alphaOrEndPadding, 1)
                        as DrawScope.() -> Unit
                )
            }
            1 -> {
                val scope = receiver as DrawScope
                val image = imageOrShape as ImageBitmap
                val imageHeight = image.height.toFloat()
                // Scales the image to the full width and keeps its aspect ratio. For example, a
                // 400x100 image on a 1080 px wide area gets a height of 270.
                val height = (scope.size.width * imageHeight / image.width).toInt()
                // Aligns the strip to the bottom, raised by the padding. On a 1920 px tall area
                // with a 270 px strip and 16 px of padding, yOffset is 1634.
                val yOffset = (scope.size.height - height - with(scope) { padding.toPx() }).toInt()
                val destSize = IntSize(scope.size.width.toInt(), height)
                val progress = state.value
                // As progress goes from 0 to 1, the first copy slides right across one full width.
                // At progress 0.25 on 1080 px it starts at x 270.
                val destOffsetX = scope.size.width * progress
                // The first copy is skipped at progress 1, where it would sit entirely past the
                // right edge.
                if (state.value < 1f) {
                    scope.drawImage(
                        image = image,
                        srcSize = imageSize,
                        dstOffset = IntOffset(destOffsetX.toInt(), yOffset),
                        dstSize = destSize,
                        alpha = alphaOrEndPadding
                    )
                }
                // A second copy trails one width to the left (x -810 in the example), so the two
                // copies tile without a gap. It is skipped at progress 0, where it would lie
                // entirely off the left edge.
                if (state.value > 0f) {
                    scope.drawImage(
                        image = image,
                        srcSize = imageSize,
                        dstOffset = IntOffset((-scope.size.width + destOffsetX).toInt(), yOffset),
                        dstSize = destSize,
                        alpha = alphaOrEndPadding
                    )
                }
                Unit
            }
            else -> {
                val scope = receiver as DrawScope
                val shape = imageOrShape as RoundedCornerShape
                // A negative state value hides the indicator.
                if (state.value >= 0f) {
                    with(scope) {
                        val inset = 8.dp.toPx()
                        val width = size.width
                        // The row holds seven items between the start and end paddings
                        val itemWidth = (width - padding.toPx() - alphaOrEndPadding.dp.toPx()) / 7
                        // state.value acts as an item index, which may be fractional
                        // mid-animation. At density 2 with width 740 px and both paddings 10 dp
                        // (20 px), itemWidth is 100. State 2 then gives itemOffset 216 and left
                        // 236.
                        val itemOffset = state.value * itemWidth + inset
                        val left = padding.toPx() + itemOffset
                        val path = Path()
                        val height = size.height
                        val indicatorHeight = 3.dp
                        // The bar is 3 dp tall, sits on the bottom edge and is narrowed by the
                        // inset on both sides of its slot. In the example it spans x 236 to 304.
                        val rect = Rect(
                            Offset(left, height - indicatorHeight.toPx()),
                            Size(itemWidth - 2 * inset, indicatorHeight.toPx())
                        )
                        val topStart = shape.topStart.toCornerRadius(this)
                        val topEnd = shape.topEnd.toCornerRadius(this)
                        val bottomStart = shape.bottomStart.toCornerRadius(this)
                        // RoundRect takes corners as top-left, top-right, bottom-right,
                        // bottom-left, which is why bottomEnd is passed before bottomStart. Start
                        // corners land on the left here.
                        path.addRoundRect(
                            RoundRect(rect, topStart, topEnd, shape.bottomEnd.toCornerRadius(this), bottomStart)
                        )
                        drawPath(path, color)
                    }
                }
                Unit
            }
        }
    }
}
