/*
 * Collects activity types, routing each one through a collector that switches the fragment to the
 * history tab.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.collectActivityTypes(flow: Flow<ActivityType>) =
    flow.collect(BottomNavigationFragmentSetResultListenerDefault6Collector(this))
