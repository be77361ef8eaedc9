/*
 * Turns a step-button index into a scrollTo call with the picker's current value shifted by a
 * fixed offset, so the object can serve as a click callback.
 */
package tech.torravel.fitapps_compose_material2.ui.value_picker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.internal.ContextScope
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

// Moves the picker by -10, -5, -1, +1, +5 or +10 depending on actionIndex.
class ValuePickerStepAction(
    private val state: ValuePickerStateImpl,
    private val coroutineScope: ContextScope,
    private val animateState: MutableState<Int>,
    private val actionIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Only indexes 0 to 4 match exactly; any other value, including negatives, falls to the
        // +10 branch, so actionIndex 7 with currentValue 20 targets 30.
        when (actionIndex) {
            0 -> scrollTo(coroutineScope, state, animateState, state.currentValue - 10)
            1 -> scrollTo(coroutineScope, state, animateState, state.currentValue - 5)
            2 -> scrollTo(coroutineScope, state, animateState, state.currentValue - 1)
            3 -> scrollTo(coroutineScope, state, animateState, state.currentValue + 1)
            4 -> scrollTo(coroutineScope, state, animateState, state.currentValue + 5)
            else -> scrollTo(coroutineScope, state, animateState, state.currentValue + 10)
        }
    }
}
