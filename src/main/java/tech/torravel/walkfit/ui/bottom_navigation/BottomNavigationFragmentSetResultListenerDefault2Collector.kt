/*
 * Flow collector that opens each emitted tab on the fragment's bottom navigation controller. It
 * holds only the fragment reference and does nothing while the controller is null.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

internal class BottomNavigationFragmentSetResultListenerDefault2Collector(
    private val fragment: BottomNavigationFragment
) : FlowCollector<BottomNavigationTab> {
    override suspend fun emit(value: BottomNavigationTab) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no tab opens
        // after cancellation.
        currentCoroutineContext().ensureActive()
        // Selects the emitted tab on the fragment's controller.
        fragment.bottomNavigationController?.openTab(value)
        return Unit
    }
}
