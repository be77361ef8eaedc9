/*
 * Shows AwardInfoScreen for one unlocked award, with a view model from Hilt's assisted factory fed
 * with the type, date, confetti flag and source read from the sheet's arguments.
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
internal fun UnlockedAwardBottomSheetContent(
    route: AppNavRoute.Achievements.Award.Unlocked,
    entry: NavBackStackEntry,
) {
    val navArgs = with(route) { entry.rememberArgs() }

    // creationCallback runs only when the view model is first created for this owner, so later
    // argument changes do not reach an existing instance.
    AwardInfoScreen(
        hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(
            creationCallback = {
                it.create(
                    AwardInfoScreenType.UnlockedAward(
                        navArgs.type,
                        navArgs.date,
                        navArgs.showConfetti,
                    ),
                    navArgs.source,
                )
            },
        ),
    )
}
