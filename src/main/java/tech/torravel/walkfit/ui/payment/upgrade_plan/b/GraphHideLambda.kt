/*
 * Implements a no-argument callback that sets a shared MutableState flag to true; calling it again
 * leaves the flag true.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.MutableState

/**
 * Sets [initializedState] to true
 */
internal class GraphHideLambda(
    private val initializedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        initializedState.value = true
    }
}
