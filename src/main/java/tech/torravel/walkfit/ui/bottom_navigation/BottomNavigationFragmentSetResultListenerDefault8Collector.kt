/*
 * Flow collector for workout tab types. Every emitted value, whatever it is, leads to the same
 * openTab call with WORKOUTS, so repeated emissions call openTab again each time.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

internal class BottomNavigationFragmentSetResultListenerDefault8Collector(
    private val fragment: BottomNavigationFragment
) : FlowCollector<WorkoutTabType> {
    override suspend fun emit(value: WorkoutTabType) {
        // Throws CancellationException if the coroutine was cancelled, so openTab is not called
        // after cancellation.
        currentCoroutineContext().ensureActive()
        // Selects the WORKOUTS tab on the fragment's controller.
        fragment.bottomNavigationController?.openTab(BottomNavigationTab.WORKOUTS)
        return Unit
    }
}
