/*
 * Registers the achievements destinations on a nav graph: two full-screen composables for streak
 * and award details, then five bottom sheets for awards and sharing. For each one, the route
 * object from AppNavRoute goes both to the builder and to a factory that returns the content
 * lambda. The factory runs at registration, and the lambda runs only when the destination is
 * shown.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.material.navigation.bottomSheet
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds the achievements destinations (streaks and awards details, award and share sheets) to a nav
 * graph.
 */
class AchievementsDestinationProvider : DestinationProvider {

    /**
     * As a member extension, this needs both this provider and an AnimatedNavGraphBuilder in scope
     * when called.
     */
    fun AnimatedNavGraphBuilder.provideDestinations() {
        val streaks = AppNavRoute.Achievements.StreaksDetails.route
        composable(streaks, content = StreaksDetailsComposable(streaks))
        val awards = AppNavRoute.Achievements.AwardsDetails.route
        composable(awards, content = AwardsDetailsComposable(awards))
        val unlocked = AppNavRoute.Achievements.Award.Unlocked.route
        // bottomSheet takes the route, arguments and deep links as separate values, and all three
        // come from the same route object that the content factory gets.
        bottomSheet(unlocked.route, unlocked.getArguments(), unlocked.deepLinks, UnlockedAwardBottomSheet(unlocked))
        val unlockedMultiple = AppNavRoute.Achievements.Award.UnlockedMultiple.route
        bottomSheet(
            unlockedMultiple.route,
            unlockedMultiple.getArguments(),
            unlockedMultiple.deepLinks,
            UnlockedMultipleAwardsBottomSheet(unlockedMultiple),
        )
        val locked = AppNavRoute.Achievements.Award.Locked.route
        bottomSheet(locked.route, locked.getArguments(), locked.deepLinks, LockedAwardBottomSheet(locked))
        val shareAward = AppNavRoute.Achievements.Share.Award.route
        bottomSheet(shareAward.route, shareAward.getArguments(), shareAward.deepLinks, AwardShareBottomSheet(shareAward))
        val shareStreak = AppNavRoute.Achievements.Share.CurrentStreak.route
        bottomSheet(shareStreak.route, shareStreak.getArguments(), shareStreak.deepLinks, CurrentStreakBottomSheet(shareStreak))
    }
}
