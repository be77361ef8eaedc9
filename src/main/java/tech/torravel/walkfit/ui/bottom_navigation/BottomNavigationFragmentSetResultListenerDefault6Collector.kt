/*
 * Flow collector for activity types that ignores the emitted value and opens the HISTORY tab for
 * each one, skipping the call when the controller is null.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

internal class BottomNavigationFragmentSetResultListenerDefault6Collector(
    private val fragment: BottomNavigationFragment
) : FlowCollector<ActivityType> {
    override suspend fun emit(value: ActivityType) {
        // Throws CancellationException before navigating if the coroutine was cancelled.
        currentCoroutineContext().ensureActive()
        fragment.bottomNavigationController?.openTab(BottomNavigationTab.HISTORY)
        return Unit
    }
}
