/*
 * Shows AchievementsDetailsScreen in its awards variant, with a view model from
 * AchievementsDetailsViewModel.inject.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType

/**
 * No route or entry is taken, so the screen's only input is the fixed type and nothing comes from
 * navigation arguments.
 */
@Suppress("FunctionName")
@Composable
internal fun AwardsDetailsComposableContent() {
    // AchievementsType.Awards selects the variant; the modifier is the default one.
    AchievementsDetailsScreen(
        Modifier,
        AchievementsDetailsViewModel.inject(AchievementsType.Awards),
    )
}
