/*
 * Draws a row of rounded sections separated by gaps, plus a fill that reaches a fraction of the
 * way into one section. Changing the count or the weights rebuilds the section rects and their
 * combined path. That change, a progress change or a new measure then recomputes progressX, the x
 * where the fill ends. onDraw paints the path in the section color and then draws the fill clipped
 * to it.
 */
package tech.torravel.walkfit.ui.widgets.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_core.utils.Ranges
import tech.torravel.fitapps_core_android.extention.themeColorOrNull
import tech.torravel.fitapps_core_android.extention.withLayer
import tech.torravel.walkfit.R

/**
 * Special progress bar that has separated sections inside.
 *
 * Supports any amount of sections with optional specified weights for each section.
 * Sections can be in different widths in this case using weights as multipliers:
 *
 * weights = listOf(0.1f, 0.4f, 0.3f)
 *
 * equivalent: 10% + 40% + 30% , represents real progress on screen.
 */
class SectionProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    companion object {
        private const val DEFAULT_SECTION_INDEX = 0
    }

    internal val paint: Paint = Paint()

    private val sectionRects: MutableList<RectF> = mutableListOf()
    /**
     * This is the union of all section shapes, used both as the background and as the clip for the
     * fill.
     */
    internal val sectionPath: Path = Path()
    internal val cornerRadius: Float
    private val sectionGap: Int

    internal var sectionColor: Int
    private var availableWidth: Float = 0f
    internal var availableHeight: Float = 0f
    internal var progressX: Float = 0f

    // ----------> Public options
    var sectionsCount: Int = 6
        set(value) {
            // A count of zero or less is ignored and keeps the old sections.
            if (value > 0) {
                field = value
                rebuildSections()
                updateProgressPosition()
            }
        }
    var sectionWeights: List<Float> = emptyList()
        set(value) {
            // Setting the count first rebuilds with the old weights, so the rebuild below is
            // needed to apply the new ones. An empty list leaves the count unchanged and gives
            // equal widths.
            sectionsCount = value.size
            field = value
            rebuildSections()
            updateProgressPosition()
        }
    var sectionProgress: Float = 0f
        set(value) {
            field = Ranges.progressRange.clamp(value)
            updateProgressPosition()
        }
    /**
     * There is no setter, so a new index shows only after the next progress, count or measure
     * update.
     */
    var currentSectionIndex: Int = DEFAULT_SECTION_INDEX
    var animationDurationMillis: Long = 200
    // --------------------

    init {
        paint.apply {
            isAntiAlias = true
            context.themeColorOrNull(R.attr.colorAccent)?.let { color = it }
            style = Paint.Style.FILL
        }
        sectionColor =  context.getColor(R.color.gray300)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SectionProgressBar, 0, 0)
        if (typedArray.hasValue(3)) {
            paint.color = typedArray.getColor(3, paint.color)
        }
        if (typedArray.hasValue(0)) {
            sectionColor = typedArray.getColor(0, sectionColor)
        }
        // The gap and corner radius default to 4 and 2 dp when their attributes are absent. The
        // colors keep the accent and gray defaults.
        sectionGap = typedArray.getDimensionPixelSize(2, dp(4f).toInt())
        cornerRadius =
            if (typedArray.hasValue(1)) {
                typedArray.getDimensionPixelSize(1, dp(2f).toInt())
                    .toFloat()
            } else {
                dp(2f)
            }
        typedArray.recycle()
    }

    /**
     * We use weights for each section to calculate correct width.
     */
    private fun rebuildSections() {
        // Example: width 300, 3 sections and gap 10 leave 280 for the sections, so each is 93.33
        // wide and the second starts at 103.33. Weights 0.1, 0.4 and 0.3 give widths of 28, 112
        // and 84, so weights that sum below 1 end short of the right edge.
        val totalGapWidth = (sectionsCount - 1) * sectionGap
        sectionRects.clear()
        sectionPath.rewind()
        var nextLeftX = 0f
        for (i in 0 until sectionsCount) {
            val availableWidthWithoutGaps = availableWidth - totalGapWidth
            // A missing weight means an equal share.
            val weight = sectionWeights.getOrNull(i) ?: (1f / sectionsCount)
            val section = RectF(
                nextLeftX,
                0f,
                nextLeftX + (availableWidthWithoutGaps * weight),
                availableHeight
            ).apply {
                sectionRects.add(this)
                sectionPath.addRoundRect(
                    this,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CCW
                )
                nextLeftX = right + sectionGap
            }
        }
    }

    private fun updateProgressPosition() {
        // An index past the end is clamped to the last section. A negative index, or no sections
        // yet, returns without changing progressX.
        val section = sectionRects.getOrNull(
            if (currentSectionIndex > sectionsCount - 1) {
                sectionsCount - 1
            } else {
                currentSectionIndex
            }
        ) ?: return
        // Progress 0.5 in a section that spans 103.33 to 196.67 gives 150.
        progressX = section.left + (section.width() * sectionProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) = with(canvas) {
        super.onDraw(canvas)
        withLayer {
            val progressColor = paint.color
            paint.color = sectionColor
            drawPath(sectionPath, paint)
            paint.color = progressColor
            // Filled part is clipped to the section shapes so gaps stay empty
            save()
            clipPath(sectionPath)
            // The fill starts at 0, so every earlier section is fully covered.
            drawRect(0f, 0f, progressX, availableHeight, paint)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Before the first measure the width is 0, so sections built by the setters are rebuilt
        // here with the real size.
        availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart.toFloat() - paddingEnd.toFloat()
        availableHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop.toFloat() - paddingBottom.toFloat()
        rebuildSections()
        updateProgressPosition()
    }
}
