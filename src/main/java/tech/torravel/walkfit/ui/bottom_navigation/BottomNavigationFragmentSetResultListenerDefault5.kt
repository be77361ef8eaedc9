package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.handleActivityTypeResult(entry: NavBackStackEntry, value: ActivityType?) {
    // The result is left on the back stack entry.
}
