package items

import android.graphics.Canvas
import androidx.core.graphics.ColorUtils
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * Draws one item's text in its slot of the picker, from top y and maxHeight high. itemProgress is 1
 * at the centre and falls toward the edges: the text shrinks from the picker's textSize toward
 * minTextSize, fades from textColor toward textColorSecondary and is squeezed vertically down to
 * minTextScale, like a drum turning away.
 */
class ItemTextDrawer(
    private val picker: ValuePicker,
    private val itemProgress: Float,
    private val text: String,
    private val maxHeight: Float,
    private val y: Float,
    private val textX: Float,
) : (Canvas) -> Unit {

    override fun invoke(canvas: Canvas) {
        val progress = itemProgress.coerceIn(0f, 1f)
        val paint = picker.textPaint
        paint.textSize = picker.minTextSize + (picker.textSize - picker.minTextSize) * progress
        paint.color = ColorUtils.blendARGB(picker.textColorSecondary, picker.textColor, progress)
        val centerY = y + maxHeight / 2f
        canvas.scale(1f, progress.coerceAtLeast(picker.minTextScale), textX, centerY)
        val baseline = centerY - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(text, textX, baseline, paint)
    }
}
