package tech.torravel.walkfit.ui.widgets.progress.arc

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Size

/**
 * A Custom Progress View.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseArcProgressView(context, attrs, 0) {

    /**
     * If only one dimension is EXACTLY, the view becomes a square of that size. If both are, both
     * are kept. Otherwise null defers to the base default.
     */
    override fun computeSize(widthMeasureSpec: Int, heightMeasureSpec: Int): Size? {
        val dw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val dh = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        // A non-positive default size falls back to the base measurement.
        if (dw <= 0 || dh <= 0) return null

        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)

        return if (hSpecMode == MeasureSpec.EXACTLY && wSpecMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(size, size)
            Size(size, size)
        } else if (wSpecMode == MeasureSpec.EXACTLY && hSpecMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(size, size)
            Size(size, size)
        } else if (wSpecMode == MeasureSpec.EXACTLY && hSpecMode == MeasureSpec.EXACTLY) {
            val wSize = MeasureSpec.getSize(widthMeasureSpec)
            val hSize = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(wSize, hSize)
            Size(wSize, hSize)
        } else null
    }

    /** The value that fills the arc for callers that count progress in steps, as ProgressPropertyView. */
    var max: Int = 100

    fun setProgress(value: Float) {
        progressValue = value
    }

    /**
     * The shader is built later on the UI thread, so the builder can read the laid-out size.
     */
    fun setProgressShader(builder: (CircleProgressView) -> Shader) {
        post { progressPaint.shader = builder(this) }
    }

    companion object {
        /**
         * The default progress colours: a sweep from orange to red and back that starts at the
         * top. It reads the width, so it is built once the view is laid out.
         */
        @JvmStatic
        fun createDefaultShader(view: CircleProgressView): Shader {
            val center = view.width * 0.5f
            val shader = SweepGradient(
                center,
                center,
                intArrayOf(Color.parseColor("#FFB76F"), Color.parseColor("#DC4B4B"), Color.parseColor("#FFB76F")),
                floatArrayOf(0f, 0.9f, 1f),
            )
            shader.setLocalMatrix(Matrix().apply { postRotate(-90f, center, center) })
            return shader
        }
    }
}
