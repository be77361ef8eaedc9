package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.handleWorkoutTabResult(entry: NavBackStackEntry, value: WorkoutTabType?) {
    // The result is left on the back stack entry.
}
