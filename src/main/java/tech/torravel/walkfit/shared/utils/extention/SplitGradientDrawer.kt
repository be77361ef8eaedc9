/*
 * Splits the width at a fraction into a solid left colour and a solid right colour, then draws the
 * composable's own content on top, for use as a drawWithContent lambda.
 */
package tech.torravel.walkfit.shared.utils.extention

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class SplitGradientDrawer(
    private val fraction: Float,
    private val leftColor: Color,
    private val rightColor: Color,
) : (ContentDrawScope) -> Unit {

    override fun invoke(
        scope: ContentDrawScope,
    ) = with(receiver = scope) {
        val w = this@with.size.width
        val h = this@with.size.height
        // For example, width 200 and fraction 0.3 give splitW 60: the left rect covers 0 to 60 and
        // the right rect covers 60 to 200.
        val splitW = w * fraction

        drawRect(
            color = leftColor,
            topLeft = Offset.Zero,
            size = Size(splitW, h),
        )
        /* сплошной правый сегмент */
        drawRect(
            color = rightColor,
            topLeft = Offset(splitW, 0f),
            size = Size(w - splitW, h),
        )
        /* потом — содержимое */
        drawContent()
    }
}
