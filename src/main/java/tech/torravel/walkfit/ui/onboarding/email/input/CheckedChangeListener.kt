/*
 * Checkbox callback that stores each new checked value in the shared MutableState, which
 * recomposes its readers.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.MutableState

internal class CheckedChangeListener(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
    }

}
