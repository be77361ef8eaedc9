// Stand-in for com.github.barteksc:android-pdf-viewer (not served): PDFView shows a PDF file as a
// vertical, scrolling list of pages drawn by the platform's PdfRenderer. Pages are drawn when
// they come near the screen and dropped when they leave it; the page at the top of the screen is
// the current page.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import java.io.File

/**
 * Unlike the library's PDFView, this stub has no pinch or double-tap zoom and no fling; it only
 * scrolls pages vertically and reports single taps.
 */
open class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val scrollView = ScrollView(context)
    private val pagesLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private var pageRatios: List<Float> = emptyList()
    private var onPageChangeListener: OnPageChangeListener? = null
    private var onTapListener: OnTapListener? = null
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTapListener?.onTap(e) ?: false
    })

    var currentPage: Int = 0
        private set

    val pageCount: Int get() = pageRatios.size

    init {
        scrollView.addView(pagesLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> onScrolled() }
    }

    fun fromFile(file: File): Configurator = Configurator(file)

    fun jumpTo(page: Int) {
        val target = pagesLayout.getChildAt(page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))) ?: return
        scrollView.post { scrollView.scrollTo(0, target.top) }
    }

    fun recycle() {
        pagesLayout.removeAllViews()
        pageRatios = emptyList()
        renderer?.close()
        descriptor?.close()
        renderer = null
        descriptor = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        recycle()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { layoutPages() }
    }

    private fun load(configurator: Configurator) {
        recycle()
        // A file that cannot be opened is swallowed here, so the view loads with zero pages and
        // still calls onLoad with 0, whereas the library reports load failures to an
        // OnErrorListener instead of completing.
        val opened = runCatching {
            val fd = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY)
            descriptor = fd
            PdfRenderer(fd)
        }.getOrNull()
        renderer = opened
        pageRatios = opened?.let { pdf ->
            (0 until pdf.pageCount).map { index -> pdf.openPage(index).use { it.height.toFloat() / it.width } }
        }.orEmpty()
        onPageChangeListener = configurator.onPageChangeListener
        onTapListener = configurator.onTapListener
        val spacing = (configurator.spacingDp * resources.displayMetrics.density).toInt()
        pageRatios.forEachIndexed { index, _ ->
            pagesLayout.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundColor(Color.WHITE)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
                if (index > 0) topMargin = spacing
            })
        }
        currentPage = configurator.defaultPage.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        layoutPages()
        jumpTo(currentPage)
        onPageChangeListener?.onPageChanged(currentPage, pageCount)
        configurator.onLoadCompleteListener?.loadComplete(pageCount)
    }

    private fun layoutPages() {
        val width = if (width > 0) width else resources.displayMetrics.widthPixels
        pageRatios.forEachIndexed { index, ratio ->
            val page = pagesLayout.getChildAt(index)
            page.layoutParams = page.layoutParams.apply { height = (width * ratio).toInt() }
        }
        post { drawVisiblePages() }
    }

    private fun onScrolled() {
        drawVisiblePages()
        val top = scrollView.scrollY
        val page = (0 until pagesLayout.childCount).lastOrNull { pagesLayout.getChildAt(it).top <= top } ?: 0
        if (page != currentPage) {
            currentPage = page
            onPageChangeListener?.onPageChanged(page, pageCount)
        }
    }

    /** Draws the pages within one screen of the visible part and drops the others' bitmaps. */
    private fun drawVisiblePages() {
        val pdf = renderer ?: return
        val from = scrollView.scrollY - scrollView.height
        val to = scrollView.scrollY + 2 * scrollView.height
        for (index in 0 until pagesLayout.childCount) {
            val view = pagesLayout.getChildAt(index) as ImageView
            val near = view.bottom >= from && view.top <= to
            if (near && view.drawable == null && view.width > 0 && view.height > 0) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                pdf.openPage(index).use { it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
                view.setImageBitmap(bitmap)
            } else if (!near && view.drawable != null) {
                view.setImageDrawable(null)
            }
        }
    }

    inner class Configurator internal constructor(internal val file: File) {
        internal var defaultPage = 0
        internal var spacingDp = 0
        internal var onPageChangeListener: OnPageChangeListener? = null
        internal var onLoadCompleteListener: OnLoadCompleteListener? = null
        internal var onTapListener: OnTapListener? = null

        fun defaultPage(defaultPage: Int) = apply { this.defaultPage = defaultPage }

        /** Annotations are drawn with the page by PdfRenderer either way. */
        fun enableAnnotationRendering(annotationRendering: Boolean) = this

        fun spacing(spacing: Int) = apply { spacingDp = spacing }

        fun onPageChange(onPageChangeListener: OnPageChangeListener?) = apply { this.onPageChangeListener = onPageChangeListener }

        fun onLoad(onLoadCompleteListener: OnLoadCompleteListener?) = apply { this.onLoadCompleteListener = onLoadCompleteListener }

        fun onTap(onTapListener: OnTapListener?) = apply { this.onTapListener = onTapListener }

        fun load() = this@PDFView.load(this)
    }
}
