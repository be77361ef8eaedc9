/*
 * Shows AwardInfoScreen for several awards unlocked together, with an AwardInfoViewModel created
 * through Hilt's assisted factory.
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
internal fun UnlockedMultipleAwardsBottomSheetContent(
    route: AppNavRoute.Achievements.Award.UnlockedMultiple,
    entry: NavBackStackEntry,
) {
    val navArgs = with(route) { entry.rememberArgs() }

    // Unlike the single-award sheets, the screen type wraps the whole types list, and as in those
    // sheets the view model is created only once per owner.
    AwardInfoScreen(
        hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(
            creationCallback = {
                it.create(AwardInfoScreenType.UnlockedMultipleAwards(navArgs.types), navArgs.source)
            },
        ),
    )
}
