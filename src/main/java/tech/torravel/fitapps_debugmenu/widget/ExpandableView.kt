/*
 * Builds a collapsible section with a fixed-height header row above caller-supplied content that
 * starts hidden. The header holds a bold title and an arrow. Clicking anywhere in the header runs
 * onHeaderClick, flips the content's visibility, reports the new state to the optional state
 * listener and rotates the arrow. The expanded state is not stored separately; it is read from
 * contentView's visibility, so changing that visibility from outside changes what the next click
 * does.
 */
package tech.torravel.fitapps_debugmenu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.resolveColorAttribute
import tech.torravel.fitapps_debugmenu.R

@SuppressLint("ViewConstructor")
class ExpandableView(
    context: Context,
    title: String,
    val contentView: LinearLayout,
    val onHeaderClick: () -> Unit,
): LinearLayout(context) {

    private val titleView = TextView(context).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        setPadding(24f.dpToPx().toInt(), 0, 0, 0)
        typeface = Typeface.create(typeface, Typeface.BOLD)
        // resolveColorAttribute can return null; in that case the TextView keeps its default text
        // color.
        context.resolveColorAttribute(android.R.attr.textColorPrimary)?.let {
            setTextColor(it)
        }
    }
    /**
     * Public, so callers can reach the arrow; its rotation shows the state, 0 degrees while
     * collapsed and 180 while expanded.
     */
    val arrowView = ImageView(context).apply {
        setImageResource(R.drawable.ic_debug_arrow)
        imageTintList = titleView.textColors
    }

    private var stateListener: ((isExpanded: Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        setTitle(title)

        val collapsibleAreaLayout = LinearLayout(context).apply {
            setVerticalGravity(Gravity.CENTER_VERTICAL)
            setPadding(16f.dpToPx().toInt(), 0, 16f.dpToPx().toInt(), 0)
            setOnClickListener {
                // onHeaderClick runs before the toggle; the state listener gets the new state and
                // the arrow turns to 180 degrees when open, over 200 ms.
                onHeaderClick()
                contentView.isVisible = !contentView.isVisible
                stateListener?.invoke(contentView.isVisible)
                arrowView.animate().rotation(if (contentView.isVisible) 180f else 0f).setDuration(200L).start()
            }
        }

        // The header has a fixed 50 dp height regardless of the title's text size.
        addView(collapsibleAreaLayout, LayoutParams(
             LayoutParams.MATCH_PARENT,
             50f.dpToPx().toInt(),
        ))
        val titleLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            // Weight 1 gives the title the row's spare width, which pushes the arrow to the right
            // edge.
            weight = 1f
        }

        val defaultLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        collapsibleAreaLayout.addView(
            titleView, titleLayoutParams
        )
        collapsibleAreaLayout.addView(
            arrowView, defaultLayoutParams
        )
        val contentLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(16f.dpToPx().toInt(), 0, 16f.dpToPx().toInt(), 16f.dpToPx().toInt())
        }
        // Content starts hidden, which matches the arrow's initial rotation of 0 degrees.
        contentView.isVisible = false
        addView(
            contentView,
            contentLayoutParams,
        )
    }

    fun getTitle(): String {
        return titleView.text.toString()
    }

    fun setTitle(value: String) {
        titleView.text = value
    }

    fun getOnStateChanged(): ((Boolean) -> Unit)? {
        return stateListener
    }

    /**
     * Only one listener is kept; a new value replaces the old one, and null removes it.
     */
    fun setOnStateChanged(value: ((Boolean) -> Unit)?) {
        stateListener = value
    }
}
