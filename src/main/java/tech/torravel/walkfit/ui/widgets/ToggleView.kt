/*
 * Keeps the added modes as pairs of mode and text view. setMode marks the matching views as
 * selected, and a tap does the same before calling selectListener.
 */
package tech.torravel.walkfit.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A row of modes, one selected at a time; a tap selects a mode and tells selectListener.
 */
class ToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    private val modes = mutableListOf<Pair<Any, TextView>>()

    var selectListener: ((Any) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnSelectListener(listener: (Any) -> Unit) {
        selectListener = listener
    }

    fun addMode(@StringRes title: Int, mode: Any) {
        val item = TextView(context).apply {
            setText(title)
            setOnClickListener {
                setMode(mode, true)
                // The listener runs only for taps; calling setMode from code does not notify it.
                selectListener?.invoke(mode)
            }
        }
        modes += mode to item
        // Width 0 with weight 1 gives every mode an equal share of the row.
        addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
    }

    fun setMode(mode: Any?, animate: Boolean) {
        // Modes are matched with ==, so equal modes are all selected, and a mode never added
        // leaves every view unselected.
        modes.forEach { (itemMode, item) -> item.isSelected = itemMode == mode }
    }
}
