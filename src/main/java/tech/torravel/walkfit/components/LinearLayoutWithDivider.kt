/*
 * LinearLayout that sets a zero top margin on each added child after the first when that child has
 * none, and clears a removed child's click listener.
 */
package tech.torravel.walkfit.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import tech.torravel.fitapps_core_android.extention.setMargins

class LinearLayoutWithDivider : LinearLayout {

    protected constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        val childMargins = child.layoutParams as? ViewGroup.MarginLayoutParams
        // A non-zero top margin is kept, the child at index 0 is never changed, and a child
        // without MarginLayoutParams counts as having 0.
        if ((childMargins?.topMargin ?: 0) == 0 && indexOfChild(child) > 0) {
            child.setMargins(top = 0)
        }
    }

    override fun onViewRemoved(child: View) {
        // Cleared so a child that has left the layout no longer runs the click handler set on it.
        child.setOnClickListener(null)
        super.onViewRemoved(child)
    }
}
