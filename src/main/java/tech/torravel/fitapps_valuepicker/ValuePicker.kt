/*
 * A vertical wheel picker View: it turns a pixel scroll offset into an item index and draws items
 * around a fixed center band, with item heights and text scale shrinking toward the edges. It
 * reports the centered item to the adapter's listener. Touch moves and FlingHandler scroll
 * callbacks both go through setScrollValue, which clamps to scrollRange, updates the adapter's
 * selectedIndex and optionally notifies. Lifting the finger or finishing a fling hands off to
 * SnapAnimator, and animateToIndex runs ScrollToIndexAction for jumps made in code. Styled
 * attributes are read once in init, while the scroll range and center band are recomputed in
 * onLayout and when the adapter changes.
 */
package tech.torravel.fitapps_valuepicker

import tech.torravel.walkfit.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Range
import android.util.Size
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import drawing.saveAndDraw

import tech.torravel.fitapps_core_android.extention.resolveColorAttribute

import gesture.FlingHandler
import gesture.FlingListener

import items.DefaultItemFormatter
import items.ItemAdapter
import items.ItemSelectedListener
import items.ItemTextDrawer

import java.lang.ref.WeakReference

import kotlin.math.floor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import scroll.ScrollToIndexAction
import scroll.ScrollToIndexAnimator

import snap.SnapAnimator

class ValuePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    enum class Align {
        LEFT,
        CENTER,
        RIGHT
    }

    var adapter: ItemAdapter<*>? = null
        set(value) {
            // The order matters: the range must reflect the new item count before any selection is
            // read, and the forced remeasure replaces a maxItemSize measured for the previous
            // items.
            field = value
            updateScrollRange()
            calculateMaxItemsSize(true)
            value?.let {
                // The adapter only gets a weak reference back to the picker, so holding the
                // adapter does not keep this View alive.
                it.pickerReference = WeakReference(this)
                // When the adapter asks for it, the item already under the center is reported at
                // once, without waiting for a scroll. With scrollValue 0 that is item 0.
                if (it.notifySelectionOnAttach) {
                    val selectedIndex = selectedItemIndex
                    if (selectedIndex != null) {
                        it.items.getOrNull(selectedIndex)?.let { t ->
                            @Suppress("UNCHECKED_CAST")
                            val listener = it.listener as ItemSelectedListener<Any>?
                            listener?.onItemSelected(t)
                        }
                    }
                }
            }
            invalidate()
        }

    val itemCount : Int
        get() = adapter?.items?.size ?: 0
    val selectedItemIndex : Int? get() {
        return if (itemCount == 0) {
            null
        } else {
            // Adding half an item height rounds to the nearest item instead of flooring. With
            // itemHeight 56 and scrollValue 100, (28 + 100) / 56 = 2.28, which gives index 2; at
            // scrollValue 84 it already gives 2.
            floor((itemHeight / 2 + scrollValue) / itemHeight).toInt()
        }
    }

    /**
     * Scroll offset in pixels, where item i is centered at i * itemHeight. The value -1 marks that
     * no range has been applied yet, and updateScrollRange moves it to 0 once items exist.
     */
    internal var scrollValue = -1f
        private set
    internal var itemHeight = 0f
    /**
     * Visible items count on each side
     * from center item
     */
    private var visibleItemCount = 4
    /**
     * Null while there are no items, and setScrollValue ignores every call in that state.
     */
    private var scrollRange: Range<Float>? = null

    /**
     * The y of the previous touch event, used to turn ACTION_MOVE events into relative scroll
     * deltas.
     */
    private var lastTouchY = 0f
    private val gestureHandler = FlingHandler(context)

    private val snapAnimator = SnapAnimator()
    private val flingAnimator = ScrollToIndexAnimator()

    internal var textSize = 0f
    internal var minTextSize = 0f
    internal var textColor = 0
    internal var textColorSecondary = 0
    /**
     * Carries the full text size. Items and the postfix layout derive from it, and postfixPaint
     * copies it in init.
     */
    internal val textPaint: Paint
    private val postfixPaint: Paint
    var typeface : Typeface?
        get() = textPaint.typeface
        set(value) {
            textPaint.typeface = value
            postfixPaint.typeface = value
        }
    var postfixText: String? = null
        set(value) {
            field = value
            calculateMaxItemsSize(false)
            invalidate()
        }
    var align: Align = Align.CENTER
        set(value) {
            field = value
            textPaint.textAlign = when (value) {
                Align.LEFT -> Paint.Align.LEFT
                Align.CENTER -> Paint.Align.CENTER
                Align.RIGHT -> Paint.Align.RIGHT
            }
            invalidate()
        }
    /**
     * Horizontal space between the item text and the postfix, defaulting to 8dp.
     */
    private var postfixGap = 0f
    /**
     * Bounds of the widest and tallest item text at full textSize. They are used only to place the
     * postfix, and stay null until measured.
     */
    private var maxItemSize: Size? = null
    /**
     * Largest text bound bottom below the baseline among the measured items, subtracted when
     * placing the postfix baseline.
     */
    private var textBottom = 0
    private var sizeJob : Job? = null
    /**
     * contentTop and contentBottom bound the center band of one itemHeight, in coordinates already
     * shifted by paddingTop. Example: a content height of 500 and itemHeight 56 give 222 to 278.
     */
    private var contentTop = 0f
    private var contentBottom = 0f

    var centerItemBackground: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Lower bound on text scale. A styled value outside 0..1 is rejected in init.
     */
    internal var minTextScale = 0.15f

    /**
     * When true, the center fill, background drawable and divider lines are inset by horizontal
     * padding; otherwise they span the full width.
     */
    private var respectPadding = false
    private var dividerPaint: Paint? = null
    private var centerFillPaint: Paint? = null

    private val heightWithoutPadding: Int get() = height - paddingTop - paddingBottom
    private val widthFloat: Float get() = width.toFloat()
    /**
     * The anchor x used for item text. For RIGHT it also leaves room for the postfix: width 300,
     * paddingEnd 16, postfix width 40 and gap 24 give 220.
     */
    private val textX: Float
        get() = when (align) {
            Align.CENTER -> width / 2f
            Align.LEFT -> paddingLeft.toFloat()
            Align.RIGHT -> {
                var x = widthFloat - paddingEnd
                postfixText?.let {
                    val postfixMaxWidth = measureTextBounds(postfixPaint, it).width()
                    x -= postfixMaxWidth + postfixGap
                }
                x
            }
        }

    init {
        // The defaults are converted with system display metrics, so they apply before, and unless
        // overridden by, any styled attribute below.
        itemHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56f,
                Resources.getSystem().displayMetrics,
            )
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                32f,
                Resources.getSystem().displayMetrics,
            )
            minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                Resources.getSystem().displayMetrics,
            )
            textColor = context.resolveColorAttribute(android.R.attr.textColorPrimary) ?: Color.BLACK
            textColorSecondary = context.resolveColorAttribute(android.R.attr.textColorSecondary) ?: Color.GRAY
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = this@ValuePicker.textSize
            }
            postfixPaint = Paint(textPaint).apply {
                textAlign = Paint.Align.LEFT
            }
            postfixGap = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics,
            )
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ValuePicker,
            0,
            0,
        )
        // The enum is picked by ordinal, so a stored integer outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        align = Align.values()[typedArray.getInt(
            0,
            align.ordinal
        )]
        // The value is tried first as a font resource. If it is not a resource, it is tried as a
        // family name; a failure there is swallowed and typeface stays unset.
        if (typedArray.hasValue(10)) {
            try {
                val fontId = typedArray.getResourceId(
                    10,
                    -1
                )
                typeface = ResourcesCompat.getFont(context, fontId)
            } catch (e: Resources.NotFoundException) {
                typedArray.getString(10)?.let { font ->
                    runCatching {
                        typeface = Typeface.create(font, Typeface.NORMAL)
                    }
                }
            }
        }
        // With no typeface from the attribute, the theme's fontFamily is tried the same way, first
        // as a resource, then by its string.
        if (typeface == null) {
            val typedValue = TypedValue().takeIf {
                context.theme.resolveAttribute(android.R.attr.fontFamily, it, true)
            }
            if (typedValue != null) {
                try {
                    typeface = ResourcesCompat.getFont(context, typedValue.resourceId)
                } catch (e: Resources.NotFoundException) {
                    runCatching {
                        typeface = Typeface.create(typedValue.string.toString(), Typeface.NORMAL)
                    }
                }
            }
        }
        respectPadding = typedArray.getBoolean(
            1,
            respectPadding,
        )
        // The height is validated only after the styled value is read, so a zero or negative
        // attribute fails here.
        itemHeight = typedArray.getDimension(4, itemHeight)
        centerItemBackground = typedArray.getDrawable(2)
        if (itemHeight <= 0) {
            throw IllegalStateException("Center item height should be more than 0")
        }
        visibleItemCount =
            typedArray.getInt(
                14,
                visibleItemCount,
            )
        // A color at index 8 creates the divider paint with a 1dp stroke. A size at index 9 sets
        // the stroke in pixels, creating a black paint first if no color was given.
        if (typedArray.hasValue(8)) {
            dividerPaint = Paint().apply {
                color = typedArray.getColor(8, Color.BLACK)
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics,
                )
            }
        }
        if (typedArray.hasValue(9)) {
            dividerPaint = dividerPaint ?: Paint().apply {
                color = Color.BLACK
            }
            dividerPaint?.apply {
                strokeWidth = typedArray.getDimensionPixelSize(
                    9,
                    this.strokeWidth.toInt(),
                ).toFloat()
            }
        }
        // The text appearance supplies size, color and letter spacing. It supplies the typeface
        // only when index 10 did not, so an explicit font wins.
        if (typedArray.hasValue(5)) {
            val textAppearance = typedArray.getResourceId(
                5,
                -1
            )
            val textView = TextView(context)
            textView.setTextAppearance(textAppearance)
            textSize = textView.textSize
            textColor = textView.currentTextColor
            textPaint.letterSpacing = textView.letterSpacing
            if (!typedArray.hasValue(10)) {
                textPaint.typeface = textView.typeface
            }
        }
        // The explicit colors and size are read after the text appearance, so they override it.
        textColor = typedArray.getColor(
            6,
            textColor,
        )
        textColorSecondary = typedArray.getColor(
            13,
            textColorSecondary,
        )
        if (typedArray.hasValue(7)) {
            textSize = typedArray.getDimensionPixelSize(
                7,
                textSize.toInt(),
            ).toFloat()
        }
        textPaint.textSize = textSize
        if (typedArray.hasValue(12)) {
            minTextSize = typedArray.getDimensionPixelSize(
                12,
                minTextSize.toInt(),
            ).toFloat()
        }
        // This is checked after both sizes are final, including those from the text appearance.
        if (textSize < minTextSize) {
            throw IllegalStateException(
                "Minimum text size should be less than maximum text size"
            )
        }
        if (typedArray.hasValue(3)) {
            centerFillPaint = Paint().apply {
                color = typedArray.getColor(
                    3,
                    Color.WHITE,
                )
                style = Paint.Style.FILL
            }
        }
        postfixText = typedArray.getString(15)
        // The postfix paint is copied only now, so it inherits every text setting above before its
        // own appearance, size, color and gap are applied.
        postfixPaint.set(textPaint)
        postfixPaint.textAlign = Paint.Align.LEFT
        postfixPaint.color = textColor
        if (typedArray.hasValue(17)) {
            val textAppearance = typedArray.getResourceId(
                17,
                -1
            )
            val textView = TextView(context)
            textView.setTextAppearance(textAppearance)
            postfixPaint.textSize = textView.textSize
            postfixPaint.color = textView.currentTextColor
            postfixPaint.typeface = textView.typeface
            postfixPaint.letterSpacing = textView.letterSpacing
        }
        if (typedArray.hasValue(19)) {
            postfixPaint.textSize = typedArray.getDimensionPixelSize(
                19,
                postfixPaint.textSize.toInt(),
            ).toFloat()
        }
        postfixPaint.color = typedArray.getColor(
            18,
            postfixPaint.color,
        )
        if (typedArray.hasValue(16)) {
            postfixGap = typedArray.getDimensionPixelSize(
                16,
                postfixGap.toInt(),
            ).toFloat()
        }
        if (typedArray.hasValue(11)) {
            val scale = typedArray.getFloat(
                11,
                minTextScale,
            )
            require(scale in 0.0..1.0) {
                "vp_minTextScale should be in range [0.0;1.0]"
            }
            minTextScale = scale
        }
        // This is not forced, so it only measures if maxItemSize is still null. With no adapter
        // yet, it does nothing.
        calculateMaxItemsSize(false)
        contentTop = (heightWithoutPadding - itemHeight) / 2f
        contentBottom = contentTop + itemHeight
        typedArray.recycle()
        // The layout preview gets 100 numeric items, and maxItemSize is set directly from the
        // bounds of "100", so the postfix has a size without the background measurement.
        if (isInEditMode) {
            val list = mutableListOf<Int>()
            for (i in 1..100) {
                list.add(i)
            }
            adapter = ItemAdapter(list, DefaultItemFormatter)
            val rect = measureTextBounds(textPaint, list.last().toString())
            maxItemSize = Size(rect.width(), rect.height())
        }
    }

    fun calculateMaxItemsSize(force: Boolean) {
        // Any earlier measurement is cancelled first, so only the latest call can write
        // maxItemSize and textBottom.
        sizeJob?.cancel()
        // Measuring is skipped without a visible postfix, since only the postfix layout uses the
        // result, and also skipped when a size exists unless force is set.
        if (postfixText != null && postfixText?.isNotBlank() == true
            && (maxItemSize == null || force)
        ) {
            val adapter = adapter
            if (adapter != null && adapter.items.size > 0) {
                // The measurement runs on a Paint copy at full textSize. This keeps it off the
                // textPaint that onDraw uses on the main thread.
                val countingPaint = Paint(textPaint).apply {
                    textSize = this@ValuePicker.textSize
                }
                sizeJob = GlobalScope.launch {
                    var maxWidth = 0
                    var maxHeight = 0
                    var maxBottom = 0
                    for (i in 0 until adapter.items.size) {
                        // Checking isActive on each item lets cancel stop a long list partway,
                        // leaving the previous maxItemSize in place.
                        if (!isActive) return@launch
                        val item = adapter.textCache[i] ?: adapter.getItemText(i)
                        if (item != null) {
                            val rect = measureTextBounds(countingPaint, item)
                            if (rect.width() > maxWidth) {
                                maxWidth = rect.width()
                            }
                            if (rect.height() > maxHeight) {
                                maxHeight = rect.height()
                            }
                            val bottom = rect.bottom
                            if (bottom > maxBottom) {
                                maxBottom = bottom
                            }
                        }
                    }
                    // The results are applied and the view invalidated on the main thread, because
                    // onDraw reads these fields there.
                    withContext(Dispatchers.Main) {
                        textBottom = maxBottom
                        maxItemSize = Size(maxWidth, maxHeight)
                        invalidate()
                    }
                }
            }
        }
    }

    fun animateToIndex(index: Int) {
        // Running scroll, snap and fling motion is stopped first, so the jump does not fight an
        // animation already in progress.
        flingAnimator.animator?.cancel()
        snapAnimator.animator?.cancel()
        gestureHandler.stop()
        val scrollAction = ScrollToIndexAction()
        if (itemCount == 0) {
            throw IndexOutOfBoundsException("Items list is empty.")
        }
        val indexRange = flingAnimator.indexRange
        // The cached index range is rebuilt only when its upper bound no longer matches the item
        // count. Example: with 10 items, a request for index 15 is clamped to 9.
        if (indexRange == null || indexRange.upper != itemCount - 1) {
            flingAnimator.indexRange = Range(0, itemCount - 1)
        }
        scrollAction(this, flingAnimator.indexRange!!.clamp(index))
    }

    fun setScrollValue(value: Float, notify: Boolean) {
        scrollRange?.let { range ->
            val clamped = range.clamp(value)
            if (clamped != scrollValue) {
                scrollValue = clamped
                invalidate()
                val intValue = selectedItemIndex
                if (intValue != null) {
                    val itemAdapter = this.adapter
                    // The adapter's selectedIndex changes only when the centered index changes.
                    // The listener fires on that change and only when notify is true, so scrolls
                    // started in code can stay silent.
                    if (itemAdapter != null && itemAdapter.selectedIndex != intValue) {
                        itemAdapter.selectedIndex = intValue
                        if (notify) {
                            itemAdapter.items.getOrNull(intValue)?.let {
                                @Suppress("UNCHECKED_CAST")
                                val listener = itemAdapter.listener as ItemSelectedListener<Any>?
                                listener?.onItemSelected(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateScrollRange() {
        scrollRange =
            if (itemCount > 0) {
                // The last item is centered at (itemCount - 1) * itemHeight. Example: 10 items of
                // height 56 give 0..504.
                Range.create(0f, itemCount * itemHeight - itemHeight)
            } else {
                null
            }
        // The current value is reapplied so it is clamped to the new range. An unset -1 becomes 0,
        // and an offset beyond a shrunk list moves to its last item.
        if (scrollValue < 0) {
            setScrollValue(0f, false)
        } else {
            setScrollValue(scrollValue, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        run {
            // The fling listener is attached only while the view is in a window, and cleared in
            // onDetachedFromWindow. Fling steps notify the adapter listener like touch moves do.
            gestureHandler.listener = object: FlingListener {
                override fun onScroll(dy: Float) {
                    setScrollValue(scrollValue + dy, true)
                    invalidate()
                }

                override fun onScrollFinished() {
                    snapAnimator.snap(this@ValuePicker)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gestureHandler.listener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All later drawing uses y relative to the top of the padded content area.
        canvas.translate(0f, paddingTop.toFloat())
        val centerItemDecoration = {
            canvas: Canvas ->
            if (itemCount != 0) {
                val textX = textX
                // Drawing starts visibleItemCount items above the floored center index. These
                // indices can be negative near the start of the list.
                var indexPosition = floor(scrollValue / itemHeight).toInt() - visibleItemCount
                val sideItemsCount = visibleItemCount + 1
                // Sum of the height weights of all drawn items: (visibleItemCount + 1)^2
                var weightsSum = sideItemsCount
                var step = 0
                while (step < visibleItemCount) {
                    step++
                    weightsSum += step * 2
                }
                // This is the fraction of an item scrolled past the floored index. It moves weight
                // from the lower half of the wheel to the upper half as scrolling continues.
                val scrollFraction = scrollValue % itemHeight / itemHeight
                // Example with visibleItemCount 4 and a content height of 500: the weights sum to
                // 25, so each unit is 20px.
                val heightUnit = heightWithoutPadding.toFloat() / weightsSum
                var y = 0f
                var idx = 1
                // The upper half uses weights 1 - f through 5 - f. At f = 0 that gives heights 20,
                // 40, 60, 80 and 100. Its drawItem results are ignored, so indices without text
                // are simply skipped.
                while (idx <= visibleItemCount + 1) {
                    val itemWeight = idx - scrollFraction
                    val surroundingItemHeight = heightUnit * itemWeight
                    drawItem(
                        canvas,
                        indexPosition,
                        y,
                        surroundingItemHeight,
                        textX,
                        itemWeight / sideItemsCount,
                    )
                    y += surroundingItemHeight
                    indexPosition++
                    idx++
                }
                var i = visibleItemCount
                // The lower half uses weights 4 + f down to f. At f = 0.5 the two halves are 250px
                // each and fill 500 exactly. It stops at the first index with no text.
                while (i >= 0 && y < heightWithoutPadding) {
                    val itemWeight = scrollFraction + i
                    val surroundingItemHeight = heightUnit * itemWeight
                    val drawn =
                        drawItem(
                            canvas,
                            indexPosition,
                            y,
                            surroundingItemHeight,
                            textX,
                            itemWeight / sideItemsCount,
                        )
                    if (!drawn) {
                        break
                    }
                    y += surroundingItemHeight
                    indexPosition++
                    i--
                }
                val postfixText = postfixText
                val postfixMaxSize = maxItemSize
                if (postfixText != null && postfixText.isNotBlank() && postfixMaxSize != null) {
                    textPaint.textSize = textSize
                    val xPos =
                        textX + postfixGap + when (align) {
                            // For CENTER, half the widest item width moves the postfix past the
                            // centered text; for LEFT, the full width does. For RIGHT, textX has
                            // already been moved left to leave room.
                            Align.CENTER -> (postfixMaxSize.width / 2).toFloat()
                            Align.LEFT -> postfixMaxSize.width.toFloat()
                            Align.RIGHT -> 0f
                        }
                    // The widest item height is centered in the band, then lifted by textBottom to
                    // give a baseline. Example: a band of 222..278, height 30 and textBottom 5
                    // give 278 - 13 - 5 = 260.
                    val yPos =
                        contentBottom -
                                (contentBottom - contentTop - postfixMaxSize.height) / 2 - textBottom
                    canvas.drawText(
                        postfixText,
                        xPos,
                        yPos,
                        postfixPaint,
                    )
                }
            }
        }
        val pairStartEnd =
            if (respectPadding) {
                Pair(paddingStart.toFloat(), widthFloat - paddingEnd)
            } else {
                Pair(0f, widthFloat)
            }
        val startX = pairStartEnd.first
        val endX = pairStartEnd.second
        val centerFillPaint = centerFillPaint
        // Drawing runs back to front: the center fill, then the background drawable, then items
        // and postfix, then divider lines on top.
        if (centerFillPaint != null) {
            canvas.drawRect(
                startX,
                contentTop,
                endX,
                contentBottom,
                centerFillPaint,
            )
        }
        centerItemBackground?.let {
            it.setBounds(
                startX.toInt(),
                contentTop.toInt(),
                endX.toInt(),
                contentBottom.toInt(),
            )
            it.draw(canvas)
        }
        centerItemDecoration(canvas)
        dividerPaint?.let {
            canvas.drawLine(
                startX,
                contentTop,
                endX,
                contentTop,
                it,
            )
            canvas.drawLine(
                startX,
                contentBottom,
                endX,
                contentBottom,
                it,
            )
        }
    }

    /**
     * This returns false when there is no adapter or the index has no text, which the lower-half
     * loop uses to stop early. Text comes from the adapter's cache first.
     */
    private fun drawItem(
        canvas: Canvas,
        index: Int,
        y: Float,
        maxHeight: Float,
        textX: Float,
        itemProgress: Float,
    ): Boolean {
        val itemAdapter = adapter
        if (itemAdapter != null) {
            val item = itemAdapter.textCache[index] ?: itemAdapter.getItemText(index)
            if (item != null) {
                canvas.saveAndDraw(
                    ItemTextDrawer(
                        this,
                        itemProgress,
                        item,
                        maxHeight,
                        y,
                        textX,
                    ),
                )
                return true
            }
        }
        return false
    }

    private fun measureTextBounds(paint: Paint, text: String): Rect {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        run {
            // A new height moves the center band. The range is reapplied as well, so the current
            // offset stays clamped.
            updateScrollRange()
            contentTop = (heightWithoutPadding - itemHeight) / 2f
            contentBottom = contentTop + itemHeight
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With zero or one item, or when disabled, there is nothing to scroll, so the event gets
        // default View handling.
        if (itemCount <= 1 || !isEnabled) {
            return super.onTouchEvent(event)
        }
        // The gesture detector sees each event first. Any event it consumes is not treated as a
        // drag here.
        if (gestureHandler.gestureDetector.onTouchEvent(event)) {
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                flingAnimator.animator?.cancel()
                snapAnimator.animator?.cancel()
                gestureHandler.stop()
                lastTouchY = event.y
                // The parent is stopped from intercepting for the rest of the gesture, so vertical
                // drags stay with the picker.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up gives a positive delta, which increases scrollValue toward
                // later items.
                val scrollDelta = lastTouchY - event.y
                lastTouchY = event.y
                setScrollValue(scrollValue + scrollDelta, true)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // When the finger lifts, the picker snaps to an item and the parent may intercept
                // touches again.
                snapAnimator.snap(this)
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            else -> return true
        }
        return true
    }
}
