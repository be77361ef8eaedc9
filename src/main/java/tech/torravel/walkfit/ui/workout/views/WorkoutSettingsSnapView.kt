/*
 * Draws a stroked three-point chevron whose shape follows a progress value. setProgress clamps the
 * value to 0..100, stores it and invalidates. onDraw then rebuilds the path from the
 * current size and progress on every draw.
 */
package tech.torravel.walkfit.ui.workout.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.utils.Ranges

class WorkoutSettingsSnapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.grey_3)
        // Truncating to an int keeps the stroke at a whole number of pixels.
        strokeWidth = 2f.dpToPx().toInt().toFloat()
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private var progress = 0f

    fun getProgress(): Float = progress

    // Chevron that flips from pointing up to pointing down as progress goes from 0 to 100
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shifting by half the stroke and shrinking the drawing area by the full stroke keeps the
        // rounded stroke inside the view bounds.
        canvas.translate(paint.strokeWidth/2f, paint.strokeWidth/2f)
        val w = width - paint.strokeWidth
        val h = height - paint.strokeWidth
        // zp is the fraction still remaining: progress 0 gives 1, 25 gives 0.75, and 100 gives 0.
        val zp = (100 - progress) / 100
        // The half-width goes from 0.45w at zp=1 to 0.5w at zp=0, so the chevron widens slightly
        // as it flips.
        val rhw = w * (1f - zp * (100 - 90) / 100)/2
        // Take h=20. zp=1 gives rhh=10, putting the arms at y=20 and the apex at y=0. zp=0.5 gives
        // 0, a flat line. zp=0 gives -10, which puts the apex at the bottom.
        val rhh = h * zp - h/2
        val path = Path()
        path.moveTo(w/2f - rhw, h/2f + rhh)
        path.lineTo(w/2f, h/2f - rhh)
        path.lineTo(w/2f + rhw, h/2f + rhh)
        canvas.drawPath(path, paint)
    }

    fun setProgress(value: Float) {
        progress = Ranges.FloatRange(0f, 100f).clamp(value)
        invalidate()
    }
}
