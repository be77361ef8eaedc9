package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

internal class BottomNavigationFragmentSetResultListenerDefault2Collector(
    private val fragment: BottomNavigationFragment
) : FlowCollector<BottomNavigationTab> {
    override suspend fun emit(value: BottomNavigationTab) {
        // Throws if the collecting coroutine was cancelled, so no tab is selected after
        // cancellation.
        currentCoroutineContext().ensureActive()
        // While the controller is null, the emitted tab is dropped.
        fragment.bottomNavigationController?.selectTab(value)
        return Unit
    }
}
