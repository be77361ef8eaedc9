/*
 * Reads the current streak share arguments from the back stack entry and shows
 * CurrentStreakShareScreen with a view model built from the streak duration and the achieved date.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareScreen
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareViewModel

@Suppress("FunctionName")
@Composable
internal fun CurrentStreakBottomSheetContent(
    route: AppNavRoute.Achievements.Share.CurrentStreak,
    entry: NavBackStackEntry,
) {
    // with(route) brings the route's rememberArgs extension into scope for entry.
    val navArgs = with(route) { entry.rememberArgs() }

    // The modifier and the nav controller keep their defaults.
    CurrentStreakShareScreen(
        CurrentStreakShareViewModel.inject(navArgs.streakDuration, navArgs.achievedDate),
    )
}
