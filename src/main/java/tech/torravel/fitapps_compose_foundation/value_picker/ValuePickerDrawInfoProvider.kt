/*
 * Lays out and paints a scrolling value picker straight onto the Android canvas. The constructor
 * turns paddings, text styles and colours into pixels and Paint objects, fixes the selection band,
 * and launches a background job that formats every item into a cache; when there is a postfix,
 * that job then measures the items and publishes maxItemInfo. createTextDrawInfoList turns the
 * state's scroll offset into per-item draw records, building each one through createItemDrawInfo,
 * and postfixDrawInfo places the postfix once measurements exist. draw then replays both on the
 * native canvas. textPaint is shared and its alpha changes for each item, so each item's paints
 * are copies of it.
 */
package tech.torravel.fitapps_compose_foundation.value_picker

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_compose_core.extensions.toPx
import kotlin.math.abs
import kotlin.math.floor

/**
 * All geometry is fixed at construction from the given width, height and paddings, so a new
 * instance is needed when any of them changes.
 */
@Stable
internal class ValuePickerDrawInfoProvider(
    context: Context,
    private val width: Float,
    height: Float,
    itemTextStyle: TextStyle,
    itemHighColor: Color,
    itemDisabledColor: Color,
    private val density: Density,
    itemSelectedTextSize: TextUnit,
    private val unselectedScale: Float,
    private val horizontalAlignment: Alignment.Horizontal,
    private val contentPadding: PaddingValues,
    private val state: ValuePickerStateImpl<*>,
    coroutineScope: CoroutineScope,
    private val postfix: ValuePickerPostfix?,
) {
    /**
     * Declared above the init block so it is already assigned when init calls createPaint, which
     * reads it to load resource fonts.
     */
    private val context: Context = context

    /**
     * Padding and content sizes in pixels; createTextDrawInfoList stacks item slots from
     * topPaddingPx down through contentHeight.
     */
    private val topPaddingPx: Float
    private val endPaddingPx: Float
    private val contentHeight: Float

    /**
     * Base paint for item text; createItemDrawInfo overwrites its alpha for every item and
     * measures text with it, and createPaint clones it.
     */
    private val textPaint: Paint
    /**
     * Null when there is no postfix or the postfix has no text style; every postfix path then
     * returns null or draws nothing.
     */
    private val postfixPaint: Paint?
    private val selectedTextSize: Float
    private val highlightColor: Int
    private val disabledColor: Int
    /**
     * Horizontal text anchor, interpreted by textPaint's alignment as a left edge, right edge or
     * centre.
     */
    private val textX: Float
    /**
     * Slot i holds the formatted text of state.items[i], or null until the background job or
     * createItemDrawInfo fills it.
     */
    private val formattedItems: Array<String?>
    private var formatJob: Job? = null
    /**
     * Observable state that stays null until computeMaxItemsSize finishes; it is only computed
     * when a postfix is present.
     */
    val maxItemInfo = mutableStateOf<MaxItemInfo?>(null)

    val selectedTop: Float
    val selectedBottom: Float

    /**
     * Runs on Dispatchers.Default and takes independent maxima over all cached items, so width and
     * height may come from different items. For example, bounds of 30x24 and 50x20 give 50x24.
     * Items still null are skipped.
     */
    private suspend fun computeMaxItemsSize() {
        var maxTextWidth = 0
        var maxTextHeight = 0
        var baselineBottomOffset = 0
        withContext(Dispatchers.Default) {
            formattedItems.forEach { item ->
                if (item != null) {
                    val textBounds = textPaint.textBounds(text = item)
                    if (textBounds.width() > maxTextWidth) maxTextWidth = textBounds.width()
                    if (textBounds.height() > maxTextHeight) maxTextHeight = textBounds.height()
                    if (textBounds.bottom > baselineBottomOffset) baselineBottomOffset =
                        textBounds.bottom
                }
            }
        }
        // The Compose state is written on the main thread rather than the Default worker.
        withContext(Dispatchers.Main) {
            maxItemInfo.value = MaxItemInfo(
                textSize = Size(maxTextWidth, maxTextHeight),
                baselineBottomOffset = baselineBottomOffset,
            )
        }
    }

    init {
        // The layout direction is fixed to Ltr, so start and end always mean left and right here.
        val startPaddingPx = contentPadding.calculateStartPadding(LayoutDirection.Ltr).toPx(density)
        topPaddingPx = with(density) { contentPadding.calculateTopPadding().toPx() }
        endPaddingPx = with(density) { contentPadding.calculateEndPadding(LayoutDirection.Ltr).toPx() }
        val bottomPaddingPx = with(density) { contentPadding.calculateBottomPadding().toPx() }
        // contentWidth is only used to find the centre for CenterHorizontally.
        val contentWidth = width - startPaddingPx - endPaddingPx
        contentHeight = height - topPaddingPx - bottomPaddingPx

        textPaint = itemTextStyle.createPaint()
        // Only Start, End and CenterHorizontally are supported; any other alignment throws here
        // and again in later whens.
        textPaint.textAlign = when (horizontalAlignment) {
            Alignment.Start -> Paint.Align.LEFT
            Alignment.End -> Paint.Align.RIGHT
            Alignment.CenterHorizontally -> Paint.Align.CENTER
            else -> error("Unsupported alignment: $horizontalAlignment")
        }
        val postfixTextStyle = postfix?.textStyle
        postfixPaint = when {
            postfix == null || postfixTextStyle == null -> null
            else -> postfixTextStyle.createPaint()
                .apply {
                    // The postfix is right-aligned only under End, where it hugs the right
                    // padding; otherwise it grows to the right of its x.
                    textAlign = if (horizontalAlignment == Alignment.End) Paint.Align.RIGHT
                    else Paint.Align.LEFT
                }
        }
        selectedTextSize = with(density) { itemSelectedTextSize.toPx() }
        highlightColor = itemHighColor.toArgb()
        disabledColor = itemDisabledColor.toArgb()

        // Under End with a postfix, item text ends before the postfix and its spacing. Example:
        // width 300, end padding 16, postfix width 40 and spacing 8 give 236.
        textX = when (horizontalAlignment) {
            Alignment.Start -> startPaddingPx
            Alignment.End -> (width - endPaddingPx).let {
                if (postfix == null || postfixPaint == null) it
                else {
                    val postfixWidth = postfixPaint.textBounds(text = postfix.text).width()
                    return@let it - postfixWidth - with(density) { postfix.spacing.toPx() }
                }
            }
            Alignment.CenterHorizontally -> startPaddingPx + (contentWidth / 2)
            else -> error("Unsupported alignment: $horizontalAlignment")
        }

        // Sized to the item list, so indices line up with state.items.
        formattedItems = arrayOfNulls(state.items.size)

        // Centres the selection band in the content area, offset by the top padding. Example:
        // no top padding, contentHeight 300, itemHeight 60 gives 120..180.
        selectedTop = topPaddingPx + (contentHeight - state.itemHeight) / 2
        selectedBottom = selectedTop + state.itemHeight

        formatJob?.cancel()
        // Formats every index in order. After cancellation the loop keeps iterating but stops
        // writing. The maxima are measured only after formatting, so they cover every item that
        // was cached.
        formatJob = coroutineScope.launch(Dispatchers.Default) {
            state.items.indices.forEach {
                if (isActive) formattedItems[it] = state.formatItem(index = it)
            }
            if (postfix != null) computeMaxItemsSize()
        }
    }

    /**
     * Returns null until maxItemInfo has been published. Under Start the postfix follows the
     * widest item: textX 16, max width 50 and spacing 8 give x 74. Under Center it starts half the
     * widest item plus the spacing to the right of centre.
     */
    fun postfixDrawInfo(): PostfixDrawInfo? {
        val maxItemInfo = maxItemInfo.value
        if (postfix == null || postfixPaint == null || maxItemInfo == null) return null
        val textX = when (horizontalAlignment) {
            Alignment.CenterHorizontally -> textX + (maxItemInfo.textSize.width / 2) +
                    postfix.spacing.toPx(density)
            Alignment.End -> width - endPaddingPx
            Alignment.Start -> textX +
                    maxItemInfo.textSize.width +
                    postfix.spacing.toPx(density)
            else -> error("Unsupported alignment: $horizontalAlignment")
        }
        // Example: a 60px band ending at 180, tallest text 40 and baselineBottomOffset 8 give 180
        // - (10 + 8) = 162.
        val textY = selectedBottom - (
                ((selectedBottom - selectedTop - maxItemInfo.textSize.height) / 2) +
                        maxItemInfo.baselineBottomOffset
                )
        return PostfixDrawInfo(
            offset = Offset(x = textX, y = textY),
            text = postfix.text,
            paint = postfixPaint,
        )
    }

    /**
     * Takes the text from the cache, or formats and caches it on demand, and returns null when no
     * text results. progress runs from 0 at the edges to 1 for the fully selected slot.
     */
    fun createItemDrawInfo(
        itemTop: Float,
        itemHeight: Float,
        progress: Float,
        index: Int,
    ): ValuePickerItemDrawInfo? {
        val text = formattedItems.getOrNull(index) ?: state.formatItem(index)?.also {
            formattedItems[index] = it
        } ?: return null

        // Interpolates from 1 towards the selected-to-base size ratio as the item approaches the center
        val sizeRatio = selectedTextSize / textPaint.textSize
        // Example: a selected size 1.5 times the base size at progress 0.5 gives 0.5 * 0.5 + 1 =
        // 1.25.
        val textScale = (sizeRatio - 1f) * progress + 1f
        // Progress 0 gives a fully transparent item and progress 1 gives 255.
        val alpha = (progress * 255).toInt()
        textPaint.alpha = alpha
        // Vertical squash goes from unselectedScale at progress 0 to 1 at progress 1;
        // unselectedScale 0.6 at progress 0.5 gives 0.8.
        val unselectedScaleDiff = (1f - unselectedScale) * progress + unselectedScale

        val textBounds = textPaint.textBounds(text = text)
        // The height uses the horizontal textScale, not the vertical squash factor.
        val textHeight = textBounds.height() * textScale
        // Distance from the baseline up to the top of the glyph bounds; it becomes the baseline y,
        // so the glyph top sits at the clip's top edge.
        val textBottom = abs(textBounds.top).toFloat()

        // Centres the scaled text vertically inside its slot.
        val textTop = itemTop + ((itemHeight - textHeight) / 2f)
        val textBottomY = textTop + textHeight
        val textDrawInfo =
            if (highlightColorAt(index) == textColorAt(index)) {
                ValuePickerItemDrawInfo.TextDrawInfo.SingleText(createPaint(alpha, textColorAt(index)))
            } else {
                // Text entirely outside the band uses the highlight colour, and text inside it
                // uses the text colour. Text crossing one band edge is clipped into two colours at
                // that edge. Exact ties with an edge fall through to the inside case.
                when {
                    textBottomY < selectedTop ||
                            textTop > selectedBottom ->
                        ValuePickerItemDrawInfo.TextDrawInfo.SingleText(createPaint(alpha, highlightColorAt(index)))
                    textBottomY > selectedTop && textTop < selectedTop ->
                        splitColorText(
                            itemHeight = textHeight,
                            itemTop = textTop,
                            splitY = selectedTop,
                            alpha = alpha,
                            topColor = highlightColorAt(index),
                            bottomColor = textColorAt(index),
                        )
                    textBottomY > selectedBottom &&
                            textTop < selectedBottom ->
                        splitColorText(
                            itemHeight = textHeight,
                            itemTop = textTop,
                            splitY = selectedBottom,
                            alpha = alpha,
                            topColor = textColorAt(index),
                            bottomColor = highlightColorAt(index),
                        )
                    else -> ValuePickerItemDrawInfo.TextDrawInfo.SingleText(createPaint(alpha, textColorAt(index)))
                }
            }
        // The clip and offsets are local to a translation to textTop: the clip spans the full
        // width and the scaled text height.
        return ValuePickerItemDrawInfo(
            clipRectOffset = Offset(
                x = 0f,
                y = textTop,
            ),
            clipRect = RectF(
                0f,
                0f,
                width,
                textHeight,
            ),
            text = text,
            textDrawInfo = textDrawInfo,
            offset = Offset(textX, textBottom),
            scale = ValuePickerItemDrawInfo.Scale(
                sx = textScale,
                sy = unselectedScaleDiff,
                px = textX,
                py = textHeight / 2,
            ),
        )
    }

    /**
     * Builds draw records from the top of the content down: first a growing run of slots ending at
     * the selected one, then a shrinking run. Example: scrollOffset 250 with itemHeight 100 gives
     * first index 2 and anchorProgress 0.5; with visibleItemsCount 2, drawing starts at index 0.
     */
    fun createTextDrawInfoList(): List<ValuePickerItemDrawInfo> {
        val textDrawInfoList: MutableList<ValuePickerItemDrawInfo> = mutableListOf()
        val offset = state.scrollOffset
        val itemHeight = state.itemHeight
        val firstVisibleItemIndex = floor(offset / itemHeight).toInt()

        // Total number of height units: the center slot plus growing slots on each side
        tailrec fun currentSection(
            i: Int,
            count: Int,
        ): Int {
            // Adds 2, 4, … for i = 0 until visibleItemsCount; with visibleItemsCount 2 it goes 3,
            // then 5, then 9.
            return if (i < state.visibleItemsCount) currentSection(i = i + 1, count = count + ((i + 1) * 2))
            else count
        }
        // Equals (visibleItemsCount + 1)^2 units. The growing and shrinking runs together sum to
        // this for any anchorProgress, so the slots fill contentHeight exactly.
        val slotsCount = currentSection(i = 0, count = state.visibleItemsCount + 1)
        val trimOffset = state.scrollOffset % itemHeight
        val anchorProgress = trimOffset / itemHeight
        // Example: contentHeight 270 with 9 units gives 30 px per unit. At anchor 0 the slots are
        // 30, 60 and 90, then 60 and 30.
        val unitHeight = contentHeight / slotsCount
        var currentItemIndex = firstVisibleItemIndex - state.visibleItemsCount
        var currentItemTop = topPaddingPx
        (1..state.visibleItemsCount + 1).forEach { slot ->
            val progress = slot - anchorProgress
            val currentItemHeight = unitHeight * progress
            // The last slot of this run reaches progress 1 when anchorProgress is 0, making it the
            // fully selected item.
            val progressNormalized = progress / (state.visibleItemsCount + 1)

            val drawInfo = createItemDrawInfo(
                itemTop = currentItemTop,
                itemHeight = currentItemHeight,
                progress = progressNormalized,
                index = currentItemIndex,
            )
            if (drawInfo != null) textDrawInfoList.add(element = drawInfo)

            // The top advances even when drawInfo is null, so slots with no text keep their place.
            currentItemTop += currentItemHeight
            currentItemIndex++
        }
        var counter = state.visibleItemsCount
        // Stops when the content bottom is reached, when the run is exhausted, or at the first
        // index outside the items.
        while (counter >= 0 && currentItemTop < topPaddingPx + contentHeight) {
            // With anchorProgress 0 the final counter 0 slot has zero height; at 270 px the loop
            // has already ended before reaching it.
            val currentItemHeight = unitHeight * (counter + anchorProgress)
            val progress = (counter + anchorProgress) / (state.visibleItemsCount + 1)
            if (currentItemIndex in state.items.indices) {

                val drawInfo = createItemDrawInfo(
                    itemTop = currentItemTop,
                    itemHeight = currentItemHeight,
                    progress = progress,
                    index = currentItemIndex,
                )
                if (drawInfo != null) {
                    textDrawInfoList.add(
                        element = drawInfo
                    )
                }
                currentItemTop += currentItemHeight
                currentItemIndex++
                counter--
            } else break
        }

        return textDrawInfoList
    }

    /**
     * Computes the item list off the main thread and assigns it to the produced state.
     */
    private suspend fun ProduceStateScope<List<ValuePickerItemDrawInfo>>.produceTextDrawInfoList() {
        withContext(Dispatchers.Default) {
            value = createTextDrawInfoList()
        }
    }

    /**
     * Computes the postfix placement off the main thread and assigns it to the produced state.
     */
    private suspend fun ProduceStateScope<PostfixDrawInfo?>.producePostfixDrawInfo() {
        withContext(Dispatchers.Default) {
            value = postfixDrawInfo()
        }
    }

    /**
     * Converts a Compose TextStyle into an anti-aliased Paint with size, colour, letter spacing
     * and a typeface.
     */
    private fun TextStyle.createPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val currentFontSize = this.fontSize
        paint.textSize = with(density) { currentFontSize.toPx() }
        paint.color = color.toArgb()

        if (!this.letterSpacing.isUnspecified) {
            val currentLetterSpacing = this.letterSpacing
            // Paint expects letter spacing in em, so sp values are converted
            paint.letterSpacing = (if (currentLetterSpacing.isSp) {
                // Example: 2sp becomes 0.1248 em.
                TextUnit(currentLetterSpacing.value * 0.0624f, TextUnitType.Em)
            } else currentLetterSpacing).value
        }

        val fontStyle = this.fontStyle
        val isItalic = fontStyle == FontStyle.Italic
        val fontWeight = fontWeight
        // Only FontWeight.Bold counts as bold; every other weight gets a non-bold style.
        val isBold = fontWeight == FontWeight.Bold
        // A generic family gets the default typeface. A font list prefers a font matching both
        // style and weight, and otherwise uses its first font. A resource font is loaded through
        // ResourcesCompat, falling back to the paint's current typeface when the resource is not
        // found.
        paint.typeface = when (fontFamily) {
            is GenericFontFamily -> Typeface.create(null as String?, getTypefaceStyle(isItalic, isBold))
            is FontListFontFamily -> {
                val fontList = this.fontFamily as FontListFontFamily
                var font: Font? =
                    fontList.fonts.firstOrNull { it.style == fontStyle && it.weight == fontWeight }
                // For an empty font list font stays null, which takes the non-resource branch
                // below.
                font = font ?: fontList.fonts.firstOrNull()
                if (font !is ResourceFont) {
                    Typeface.create(paint.typeface, getTypefaceStyle(isItalic, isBold))
                } else {
                    try {
                        val fontResourceId = (font as ResourceFont).resId
                        val fontTypeface = ResourcesCompat.getFont(context, fontResourceId)
                        Typeface.create(
                            fontTypeface,
                            getTypefaceStyle(isItalic, isBold)
                        )
                    } catch (e: Resources.NotFoundException) {
                        Typeface.create(
                            paint.typeface,
                            getTypefaceStyle(isItalic, isBold)
                        )
                    }
                }
            }
            else -> Typeface.create(paint.typeface, getTypefaceStyle(isItalic, isBold))
        }
        return paint
    }

    private fun getTypefaceStyle(isItalic: Boolean, isBold: Boolean): Int {
        return if (isItalic && isBold) {
            Typeface.BOLD_ITALIC
        } else if (isItalic) {
            Typeface.ITALIC
        } else if (isBold) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
    }

    /**
     * Selected items use the colour of the style's paint; all other items use disabledColor.
     */
    private fun textColorAt(
        index: Int,
    ): Int {
        return if (state.isItemSelected(state.items[index])) {
            textPaint.color.toInt()
        } else disabledColor
    }

    private fun highlightColorAt(
        index: Int,
    ): Int {
        return if (state.isItemSelected(state.items[index])) {
            highlightColor
        } else {
            disabledColor
        }
    }

    /**
     * A copy, so per-item colour and alpha never reach the shared textPaint. Setting the colour
     * also sets its alpha, so alpha must be applied afterwards.
     */
    private fun createPaint(
        alpha: Int,
        textColor: Int,
    ): Paint {
        return Paint(textPaint).apply {
            color = textColor
            this.alpha = alpha
        }
    }

    /**
     * The rects are relative to itemTop. Example: itemTop 100, height 40 and splitY 120 give a top
     * clip of 0..20 and a bottom clip of 20..40.
     */
    fun splitColorText(
        itemHeight: Float,
        itemTop: Float,
        splitY: Float,
        alpha: Int,
        topColor: Int,
        bottomColor: Int,
    ): ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText {
        return ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText(
            topTextClipRect = RectF(
                0f, 0f, width, splitY - itemTop,
            ),
            topPaint = createPaint(alpha, topColor),
            bottomTextClipRect = RectF(
                0f, splitY - itemTop, width, itemHeight,
            ),
            bottomPaint = createPaint(alpha, bottomColor),
        )
    }

    /**
     * Largest measured item size plus the largest distance a glyph reaches below the baseline,
     * used to place the postfix.
     */
    @Immutable
    data class MaxItemInfo(
        val textSize: Size,
        val baselineBottomOffset: Int,
    )

    @Immutable
    data class PostfixDrawInfo(
        val offset: Offset,
        val text: String,
        val paint: Paint,
    )

    /**
     * One item's drawing recipe, which draw applies in this order: translate by clipRectOffset,
     * clip, scale, then draw text at offset.
     */
    @Immutable
    data class ValuePickerItemDrawInfo(
        val clipRectOffset: Offset,
        val textDrawInfo: TextDrawInfo,
        val clipRect: RectF,
        val scale: Scale,
        val offset: Offset,
        val text: String,
    ) {
        @Immutable
        sealed interface TextDrawInfo {

            data class SplitColorText(
                val topTextClipRect: RectF,
                val topPaint: Paint,
                val bottomTextClipRect: RectF,
                val bottomPaint: Paint,
            ) : TextDrawInfo

            data class SingleText(
                val paint: Paint,
            ) : TextDrawInfo
        }

        /**
         * Scale factors with the pivot they are applied around, in the translated item
         * coordinates.
         */
        @Immutable
        data class Scale(
            val sx: Float,
            val sy: Float,
            val px: Float,
            val py: Float,
        )
    }

    /** Draws [items] and then [postfix] onto [scope]'s canvas. */
    fun draw(scope: DrawScope, items: List<ValuePickerItemDrawInfo>, postfix: PostfixDrawInfo?) {
        // The clip is set before scaling, so it bounds the unscaled slot. Each item is wrapped in
        // save/restore so its transforms do not leak into the next item.
        scope.drawIntoCanvas { canvas ->
            val native = canvas.nativeCanvas
            items.forEach { info ->
                native.save()
                native.translate(info.clipRectOffset.x, info.clipRectOffset.y)
                native.clipRect(info.clipRect)
                native.scale(info.scale.sx, info.scale.sy, info.scale.px, info.scale.py)
                when (val textInfo = info.textDrawInfo) {
                    is ValuePickerItemDrawInfo.TextDrawInfo.SingleText ->
                        native.drawText(info.text, info.offset.x, info.offset.y, textInfo.paint)
                    is ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText -> {
                        // Each half has its own save/restore, so the bottom clip is not
                        // intersected with the top clip.
                        native.save()
                        native.clipRect(textInfo.topTextClipRect)
                        native.drawText(info.text, info.offset.x, info.offset.y, textInfo.topPaint)
                        native.restore()
                        native.save()
                        native.clipRect(textInfo.bottomTextClipRect)
                        native.drawText(info.text, info.offset.x, info.offset.y, textInfo.bottomPaint)
                        native.restore()
                    }
                }
                native.restore()
            }
            // Drawn last, outside every item transform, so its offset is in absolute content
            // coordinates.
            postfix?.let { native.drawText(it.text, it.offset.x, it.offset.y, it.paint) }
        }
    }

    companion object {
        /**
         * Allocates a fresh Rect on each call and measures the whole string with the receiver's
         * current settings.
         */
        private fun Paint.textBounds(text: String): Rect {
            val rect = Rect()
            getTextBounds(/* text = */ text, /* start = */ 0, /* end = */ text.length, /* bounds = */ rect)
            return rect
        }
    }
}
