/*
 * Wraps a switch and its label in a horizontal row. It passes the checked state and the listener
 * through to the inner switch, and it enables or disables both views together.
 */
package tech.torravel.walkfit.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tech.torravel.walkfit.databinding.ViewSwitchBinding

/**
 * A labelled switch (layout view_switch): the switch and its label in a row.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    /**
     * This view is the parent that the layout's views are added to.
     */
    val binding: ViewSwitchBinding = ViewSwitchBinding.inflate(LayoutInflater.from(context), this)

    var isChecked: Boolean
        get() = binding.switchView.isChecked
        set(value) { binding.switchView.isChecked = value }

    init {
        orientation = HORIZONTAL
    }

    fun setCheckedListener(listener: ((Boolean) -> Unit)?) {
        // Passing null removes any listener. Setting isChecked in code to a new value also calls
        // the listener.
        binding.switchView.setOnCheckedChangeListener(
            listener?.let { { _, isChecked -> it(isChecked) } }
        )
    }

    fun setEnabledState(isEnabled: Boolean) {
        binding.switchView.isEnabled = isEnabled
        // The label is enabled together with the switch so it shows the disabled look too.
        binding.labelText.isEnabled = isEnabled
    }
}
