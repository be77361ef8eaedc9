/*
 * Callback that writes each selected option into a nullable Compose state, replacing any earlier
 * choice.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.compose.runtime.MutableState

private class OptionSelectionListener<T>(
    private val optionState: MutableState<T?>,
) : (T) -> Unit {
    override fun invoke(option: T) {
        optionState.value = option
    }
}
