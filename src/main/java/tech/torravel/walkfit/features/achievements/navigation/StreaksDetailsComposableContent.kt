/*
 * Shows AchievementsDetailsScreen in its streaks variant, getting the view model from
 * AchievementsDetailsViewModel.inject.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType

/**
 * Nothing is read from the back stack entry, so the fixed type is the only thing that sets this
 * screen apart from the awards one.
 */
@Suppress("FunctionName")
@Composable
internal fun StreaksDetailsComposableContent() {
    // AchievementsType.Streaks selects the variant; the modifier is the default one.
    AchievementsDetailsScreen(
        Modifier,
        AchievementsDetailsViewModel.inject(AchievementsType.Streaks),
    )
}
