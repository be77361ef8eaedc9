/*
 * Collects workout tab types, handing each one to a collector that switches the fragment to the
 * workouts tab.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.collectWorkoutTabs(flow: Flow<WorkoutTabType>) =
    flow.collect(BottomNavigationFragmentSetResultListenerDefault8Collector(this))
