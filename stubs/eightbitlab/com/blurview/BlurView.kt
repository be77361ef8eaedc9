// Stand-in for com.github.Dimezis:BlurView (not served): BlurView draws, behind its children, the
// part of a root view that lies under it, scaled down, blurred by its BlurAlgorithm, scaled back
// up and covered with the overlay colour.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var root: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = DEFAULT_RADIUS
    private var overlayColor = 0
    private var blurEnabled = true
    /**
     * Here auto-update only takes a new snapshot of the root when this view redraws itself, and
     * nothing makes it redraw when the content beneath changes; BlurView itself adds a pre-draw
     * listener to the root so the blur follows every frame.
     */
    private var autoUpdate = true
    private var drawingRoot = false
    private var blurred: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurViewFacade {
        root = rootView
        blurred = null
        invalidate()
        return facade
    }

    private val facade = object : BlurViewFacade {
        override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = apply { blurEnabled = enabled; invalidate() }
        override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = apply { autoUpdate = enabled }
        override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade = apply { this@BlurView.frameClearDrawable = frameClearDrawable }
        override fun setBlurRadius(radius: Float): BlurViewFacade = apply { this@BlurView.radius = radius; blurred = null; invalidate() }
        override fun setOverlayColor(overlayColor: Int): BlurViewFacade = apply { this@BlurView.overlayColor = overlayColor; invalidate() }
        override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade = apply { this@BlurView.algorithm = algorithm; blurred = null; invalidate() }
    }

    override fun draw(canvas: Canvas) {
        // While the root is drawn into the snapshot, this view leaves itself out of it.
        if (drawingRoot) return
        val root = root
        if (blurEnabled && root != null && width > 0 && height > 0) {
            if (autoUpdate || blurred == null) blurred = snapshot(root)
            blurred?.let { bitmap ->
                canvas.save()
                canvas.scale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                canvas.restore()
            }
            if (overlayColor != 0) canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    private fun snapshot(root: ViewGroup): Bitmap {
        val bitmap = Bitmap.createBitmap(
            (width / SCALE_FACTOR).toInt().coerceAtLeast(1),
            (height / SCALE_FACTOR).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        val ownLocation = IntArray(2).also(::getLocationInWindow)
        val rootLocation = IntArray(2).also(root::getLocationInWindow)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / SCALE_FACTOR, 1 / SCALE_FACTOR)
        canvas.translate((rootLocation[0] - ownLocation[0]).toFloat(), (rootLocation[1] - ownLocation[1]).toFloat())
        frameClearDrawable?.apply { setBounds(0, 0, root.width, root.height) }?.draw(canvas)
        drawingRoot = true
        try {
            root.draw(canvas)
        } finally {
            drawingRoot = false
        }
        return algorithm?.blur(bitmap, radius / SCALE_FACTOR) ?: bitmap
    }

    private companion object {
        const val DEFAULT_RADIUS = 16f
        const val SCALE_FACTOR = 6f
    }
}

interface BlurViewFacade {
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setOverlayColor(overlayColor: Int): BlurViewFacade
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade
}

interface BlurAlgorithm {
    /** Blurs [bitmap] by [blurRadius] pixels and returns the result. */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap
}
