/*
 * Turns one picker's selection into a no-argument callback that forwards the selected item to
 * onSelect, except on the first invocation, which only sets the shared flag.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.runtime.MutableState

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class SelectOnInitCallback<T : Any>(
    private val state: ValuePickerStateImpl<T>,
    private val onSelect: (T) -> Unit,
    private val isInitialized: MutableState<Boolean>,
) : (() -> Unit) {

    override fun invoke() {
        val selectedIndex: T? = state.selectedItem
        if (isInitialized.value && selectedIndex != null) {
            onSelect(selectedIndex)
        }
        isInitialized.value = true
    }
}
