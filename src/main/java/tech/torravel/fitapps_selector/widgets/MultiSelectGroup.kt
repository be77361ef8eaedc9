/*
 * LinearLayout for multi-selection that reports selection as the ids of the children whose
 * isSelected flag is set.
 */
package tech.torravel.fitapps_selector.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

/**
 * Группа для реализации логики мультивыбора
 */
class MultiSelectGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Keeps child order: with children 3, 5, 7 and 3 and 7 selected, the result is [3, 7]; it is
     * empty when nothing is selected.
     */
    val selectedIds: List<Int>
        get() = children.filter { view -> view.isSelected }.map { it.id }.toList()

    private var selectedChangeListener: ((List<Int>) -> Unit)? = null

    private val childClickListener = View.OnClickListener { view ->
        view.isSelected = !view.isSelected
        selectedChangeListener?.invoke(selectedIds)
    }

    fun setOnSelectedChangeListener(listener: ((List<Int>) -> Unit)?) {
        selectedChangeListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        children.forEach { it.setOnClickListener(childClickListener) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener(childClickListener)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }
}
