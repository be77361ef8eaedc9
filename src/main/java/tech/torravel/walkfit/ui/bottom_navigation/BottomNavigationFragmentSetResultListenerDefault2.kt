/*
 * Suspends while collecting the flow of tabs, passing each emitted tab to a collector bound to
 * this fragment, which opens it.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.collectTabs(flow: Flow<BottomNavigationTab>) =
    flow.collect(BottomNavigationFragmentSetResultListenerDefault2Collector(this))
