// Stand-in for com.victorminerva:AutofitEdittext (not served): an EditText whose text shrinks,
// down to a minimum size, so that the whole line fits its width, and grows back as text is removed.
package com.victorminerva.widget.edittext

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

open class AutofitEdittext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val maxTextSize = textSize
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private val measurePaint = TextPaint()

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        refit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) refit()
    }

    private fun refit() {
        // onTextChanged runs from the parent constructor, before this class's fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (measurePaint == null) return
        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return
        val content = text?.toString().orEmpty()
        measurePaint.set(paint)
        var size = maxTextSize
        measurePaint.textSize = size
        while (size > minTextSize && measurePaint.measureText(content) > available) {
            size -= 1f
            measurePaint.textSize = size
        }
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size.coerceAtLeast(minTextSize))
    }
}
