/*
 * Renders CurrentStreak with a zero streak, zero total days and a share callback that does
 * nothing.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.runtime.Composable

@Composable
internal fun CurrentStreakPreview1() {
    CurrentStreak(
        currentStreak = 0,
        totalDays = 0,
        onShareClick = {}
    )
}
