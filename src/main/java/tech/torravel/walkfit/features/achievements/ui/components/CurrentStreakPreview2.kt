/*
 * Renders CurrentStreak with a streak of 3, a total of 7 days and a share callback that does
 * nothing.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.runtime.Composable

@Composable
internal fun CurrentStreakPreview2() {
    CurrentStreak(
        currentStreak = 3,
        totalDays = 7,
        onShareClick = {}
    )
}
