/*
 * Renders MyStreakWins with the default award states, starting at index 3, with click handlers
 * that do nothing.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.models.awards.AwardState

@Composable
internal fun MyStreakWinsPreview() {
    // remember keeps the default state list across recompositions instead of rebuilding it each
    // time.
    MyStreakWins(
        streakAchievementStates = remember { AwardState.defaultStates() },
        initialIndex = 3,
        onSeeAllClick = {},
        onAchievementClick = {}
    )
}
