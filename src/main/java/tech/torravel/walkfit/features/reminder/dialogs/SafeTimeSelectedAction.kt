package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.MutableState

// Passes the selected value, if any, to the latest selection callback.
internal class SafeTimeSelectedAction(
    private val value: Int?,
    private val selectedCallback: MutableState<(Int) -> Unit>,
) : () -> Unit {
    override fun invoke() {
        // With a null value nothing runs, and the callback is not even read.
        value?.let { selectedCallback.value.invoke(it) }
    }
}
