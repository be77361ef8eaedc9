/*
 * Shows AwardInfoScreen for a locked award, with its view model created through Hilt's assisted
 * factory from the sheet's arguments.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoScreen
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType

@Suppress("FunctionName")
@Composable
internal fun LockedAwardBottomSheetContent(
    route: AppNavRoute.Achievements.Award.Locked,
    entry: NavBackStackEntry,
) {
    val navArgs = with(route) { entry.rememberArgs() }

    // creationCallback runs only when hiltViewModel must create a new instance, so
    // LockedAward(type) and source are fixed at first creation for this owner.
    AwardInfoScreen(
        hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(
            creationCallback = {
                it.create(AwardInfoScreenType.LockedAward(navArgs.type), navArgs.source)
            },
        ),
    )
}
