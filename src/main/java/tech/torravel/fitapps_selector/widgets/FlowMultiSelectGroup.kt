/*
 * ConstraintLayout for multi-selection whose added children are also registered with its Flow
 * helper, which lays them out; selection is read from each child's isSelected flag.
 */
package tech.torravel.fitapps_selector.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * Группа для реализации логики мультивыбора с отображением в Flow
 */
class FlowMultiSelectGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), Flowable {

    /**
     * Requires a Flow child, since first() throws when none exists.
     */
    override val flow: Flow
        get() = children.filterIsInstance<Flow>().first()

    /**
     * Keeps child order: with children 3, 5, 7 and 3 and 7 selected, the result is [3, 7].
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
        children.forEach { if (it !is Flow) it.setOnClickListener(childClickListener) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Registering the child with the Flow places it in the Flow's layout.
        flow.addView(child)
        if (child !is Flow) child.setOnClickListener(childClickListener)
    }

    override fun onViewRemoved(child: View?) {
        // Unregistered from the Flow before the base removal runs.
        flow.removeView(child)
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }
}
