/*
 * Two callbacks combine the selections of a pair of value pickers into one number and pass it to
 * onSelect. Both read a shared isInitialized flag and skip the first invocation, setting the flag
 * only after the check.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.runtime.MutableState

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class CombinedSelectCallback<T : Any>(
    private val state: ValuePickerStateImpl<T>,
    private val other: ValuePickerStateImpl<T>,
    private val onSelect: (Int) -> Unit,
    private val isInitialized: MutableState<Boolean>,
) : (() -> Unit) {

    override fun invoke() {
        // The casts assume the pickers hold Int items; items of any other type throw
        // ClassCastException here.
        val selectedItem = state.selectedItem as Int?
        val selectedOtherItem = other.selectedItem as Int?
        if (isInitialized.value && selectedItem != null && selectedOtherItem != null) {
            // The second picker counts units of twelve: selections 5 and 7 give 5 * 12 + 7 = 67.
            onSelect(selectedItem * 12 + selectedOtherItem)
        }
        isInitialized.value = true
    }
}

internal class DecimalSelectCallback<T : Any>(
    private val state: ValuePickerStateImpl<T>,
    private val fractionState: ValuePickerStateImpl<T>,
    private val onSelect: (Double) -> Unit,
    private val isInitialized: MutableState<Boolean>,
) : (() -> Unit) {

    /**
     * Selections 3 and 5 give 5 / 10.0 + 3 = 3.5.
     */
    override fun invoke() {
        val selectedItem = state.selectedItem as Int?
        val selectedFraction = fractionState.selectedItem as Int?
        if (isInitialized.value && selectedItem != null && selectedFraction != null) {
            // The fraction picker holds tenths
            onSelect(selectedFraction / 10.0 + selectedItem)
        }
        isInitialized.value = true
    }
}
