/*
 * Collects rate-us strings, passing each to a collector bound to this fragment.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.collectRateUsKeys(flow: Flow<String>) =
    flow.collect(BottomNavigationFragmentSetResultListenerDefault4Collector(this))
