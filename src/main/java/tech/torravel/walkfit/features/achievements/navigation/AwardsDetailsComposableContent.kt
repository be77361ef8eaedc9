package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.runtime.Composable

import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType

/**
 * Awards variant of the shared achievements details screen.
 */
@Suppress("FunctionName")
@Composable
internal fun AwardsDetailsComposableContent() {
    // AchievementsType.Awards selects the variant; the first argument is null.
    AchievementsDetailsScreen(
        null,
        AchievementsDetailsViewModel.inject(AchievementsType.Awards),
    )
}
