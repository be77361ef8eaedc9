/*
 * Shows two value pickers: an integer part and an optional decimal part with a dot between them,
 * both filled from a ValuePickerData. setUpUiState loads each adapter with an inclusive range and
 * scrolls its picker to the current value. It also shows or hides the decimal picker and dot and
 * sets the integer picker's alignment to match. Once setValueUpdateListener is called, a selection
 * change in either adapter reports both selected parts together to the listener.
 */
package tech.torravel.walkfit.ui.onboarding.user_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import items.ItemAdapter
import items.DefaultItemFormatter
import tech.torravel.fitapps_valuepicker.ValuePicker
import tech.torravel.walkfit.databinding.ViewUserFieldValuePickersBinding
import userfield.ValuePickerData

class UserFieldValuePickersView : ConstraintLayout {
    // The binding is inflated into this view through its static inflate method, looked up by reflection
    private val binding: ViewUserFieldValuePickersBinding =
        ViewUserFieldValuePickersBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as ViewUserFieldValuePickersBinding

    /**
     * Both adapters hold plain Ints; the decimal part is kept as a whole number, not a fraction.
     */
    private val integerAdapter = ItemAdapter<Int>(emptyList(), DefaultItemFormatter)
    private val decimalAdapter = ItemAdapter<Int>(emptyList(), DefaultItemFormatter)
    /**
     * Takes the integer part and the decimal part, in that order; it stays null until
     * setValueUpdateListener is called.
     */
    private var valueUpdateListener: ((Int, Int) -> Unit)? = null

    init {
        binding.numberPicker.adapter = integerAdapter
        binding.numberPickerDecimal.adapter = decimalAdapter
    }

    /**
     * Only the two-argument constructor used for layout inflation is declared, with defStyleAttr
     * fixed at 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    fun setUpUiState(valuePickerData: ValuePickerData) {
        // The range is inclusive: a min of 40 and a max of 42 gives [40, 41, 42], and a min above
        // the max gives an empty list.
        val values = (valuePickerData.minValue..valuePickerData.maxValue).toList()
        integerAdapter.setItems(
            items = values,
            animate = false
        )
        // If the value is outside the range, indexOf returns -1, and that index is passed on to
        // animateToIndex unchanged.
        val valueIndex = values.indexOf(valuePickerData.value)
        binding.numberPicker.animateToIndex(valueIndex)
        // A decimalMax of 0 or less hides the decimal picker and the dot and centres the integer
        // picker; otherwise the integer picker is right-aligned next to the dot.
        if (valuePickerData.decimalMax > 0) {
            val decimalValues = (valuePickerData.decimalMin..valuePickerData.decimalMax).toList()
            decimalAdapter.setItems(
                items = decimalValues,
                animate = false
            )
            binding.numberPickerDecimal.visibility = View.VISIBLE
            val decimalValueIndex = decimalValues.indexOf(valuePickerData.decimalValue)
            binding.numberPickerDecimal.animateToIndex(decimalValueIndex)
            binding.txtDot.visibility = View.VISIBLE
            binding.numberPicker.align = ValuePicker.Align.RIGHT
        } else {
            binding.numberPickerDecimal.visibility = View.GONE
            binding.txtDot.visibility = View.GONE
            binding.numberPicker.align = ValuePicker.Align.CENTER
        }
    }

    fun setValueUpdateListener(listener: (Int, Int) -> Unit) {
        valueUpdateListener = listener
        // Both adapters route to the same dispatch, so a change in either picker reports the
        // current pair rather than only the part that changed.
        integerAdapter.bindSelection(onSelectionChange = {
            dispatchValueUpdate()
        })
        decimalAdapter.bindSelection(onSelectionChange = {
            dispatchValueUpdate()
        })
    }

    private fun dispatchValueUpdate() {
        // Selections made before a listener is set are not reported.
        val listener = valueUpdateListener ?: return
        // An adapter with no selection contributes 0; for example, integer 70 with no decimal
        // selection reports (70, 0).
        val intValue = integerAdapter.selected ?: 0
        val floatValue = decimalAdapter.selected ?: 0
        listener.invoke(intValue, floatValue)
    }
}
