/*
 * LinearLayout for single selection: tapping a child selects it, clears all other children and
 * sends its id to the listener.
 */
package tech.torravel.fitapps_selector.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

/**
 * Группа для реализации логики единичного выбора
 */
open class SelectGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Id of the first selected child, or null when none is selected.
     */
    val selectedId: Int?
        get() = children.firstOrNull(View::isSelected)?.getId()

    private var selectedChangeListener: ((Int) -> Unit)? = null

    fun setOnSelectedChangeListener(listener: ((Int) -> Unit)?) {
        selectedChangeListener = listener
    }

    final override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Выбирает нажатый элемент, снимает выбор с остальных и сообщает слушателю
        child.setOnClickListener { view ->
            children.forEach { it.isSelected = it == view }
            selectedChangeListener?.invoke(view.id)
        }
    }

    /**
     * Clears the handler set in onViewAdded, so a removed view no longer changes this group's
     * selection.
     */
    final override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }
}
