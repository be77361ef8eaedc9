package tech.torravel.fitapps_compose_foundation.value_picker

import android.graphics.Canvas
import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref

/**
 * Split-color text drawing callbacks and the scroll animation frame callback of the value picker.
 */
@Suppress("unused", "unchecked_cast")
private class ValuePickerFrameHandler<T>(
    private val primary: Any?,
    private val mode: Int,
    private val secondary: Any?
) : (Any?) -> Unit {

    /**
     * The mode chosen at construction picks the callback, and primary and secondary are cast to
     * the types that mode expects, so pairing a mode with other arguments throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Draw the item text inside the first clip area with the first paint.
                val scope = arg as Canvas
                val drawInfo = primary as ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo
                val nativeCanvas = secondary as Canvas
                val split = drawInfo.textDrawInfo as ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText
                // Clipping first limits the glyphs to the first area. Mode 1 draws the same text
                // at the same position under the other clip, so the two colored parts line up into
                // one word.
                scope.clipRect(split.leftClip)
                nativeCanvas.drawText(
                    drawInfo.text,
                    drawInfo.position.x,
                    drawInfo.position.y,
                    split.leftPaint
                )
            }

            1 -> {
                // Draw the item text inside the second clip area with the second paint.
                val scope = arg as Canvas
                val drawInfo = primary as ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo
                val nativeCanvas = secondary as Canvas
                val split = drawInfo.textDrawInfo as ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText
                scope.clipRect(split.rightClip)
                nativeCanvas.drawText(
                    drawInfo.text,
                    drawInfo.position.x,
                    drawInfo.position.y,
                    split.rightPaint
                )
            }

            else -> {
                // Apply the change of the animated value since the previous frame to the picker offset.
                val value = (arg as AnimationScope<Float, *>).value
                val frameRef = primary as Ref.FloatRef
                // The animation reports absolute values and the ref holds the last value applied.
                // For example, 30 after 20 gives a delta of 10, which lowers the offset by 10.
                val delta = value - frameRef.element
                with(secondary as ValuePickerStateImpl<T>) {
                    val adjusted = coerceOffset(currentOffset() - delta)
                    currentOffset()
                    offsetState.value = adjusted
                }
                // The ref advances by the full delta even when coerceOffset clamps the offset, so
                // the next frame is measured from this frame's value.
                frameRef.element += delta
            }
        }
    }
}
