/*
 * Reads the award share sheet's arguments from the back stack entry and shows AwardShareScreen
 * with a view model built from them.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareScreen
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareViewModel

@Suppress("FunctionName")
@Composable
internal fun AwardShareBottomSheetContent(
    route: AppNavRoute.Achievements.Share.Award,
    entry: NavBackStackEntry,
) {
    // rememberArgs is an extension declared on the route, so with(route) puts it in scope for
    // entry.
    val navArgs = with(route) { entry.rememberArgs() }
    val viewModel = AwardShareViewModel.inject(
        navArgs.type,
        navArgs.achievedDate,
        navArgs.source,
    )
    AwardShareScreen(viewModel)
}
