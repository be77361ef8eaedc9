/*
 * Reports the value picker's current selection through the callback held in onSelected, holding
 * back a selection equal to baseValue when there is no initialValue. Both branches return early
 * when nothing is selected, and both read the callback from the MutableState at call time, so a
 * replaced callback is the one invoked.
 */
package valuepicker.ui

import androidx.compose.runtime.MutableState

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

class ValuePickerSelectionAction(
    val state: ValuePickerStateImpl<Int>,
    val initialValue: Int?,
    val baseValue: Int,
    val onSelected: MutableState<(Int) -> Unit>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            MODE_AGE -> {
                // Without an initial value, a selection equal to the base value is not reported
                val currentSelectedValue = state.selectedItemValue ?: return
                // With baseValue 25 and initialValue null, selecting 25 is skipped while 26 is
                // reported; with initialValue 30, both 25 and 26 are reported.
                if (initialValue != null || currentSelectedValue != baseValue) {
                    onSelected.value.invoke(currentSelectedValue)
                }
            }

            else -> {
                val newSelectedValue = state.selectedItemValue ?: return
                when {
                    /* without an initial value, the base value is not reported */
                    initialValue == null -> {
                        val currentInitialValue = state.selectedItemValue
                        val shouldPropagateChoice = currentInitialValue == null
                                || currentInitialValue != baseValue
                        if (shouldPropagateChoice) {
                            onSelected.value.invoke(newSelectedValue)
                        }
                    }

                    else -> {
                        // A non-null initialValue reports every non-null selection, baseValue
                        // included.
                        onSelected.value.invoke(newSelectedValue)
                    }
                }
            }
        }
    }

    private companion object {
        private const val MODE_AGE = 0
    }
}
