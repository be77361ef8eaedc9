/*
 * Flow collector that forwards each emitted string to the fragment's rateUsNavigator, after first
 * checking that the collecting coroutine is still active.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class BottomNavigationFragmentSetResultListenerDefault4Collector(
    private val fragment: BottomNavigationFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        currentCoroutineContext().ensureActive()
        fragment.rateUsNavigator.openRateUs(value)
        return Unit
    }
}
