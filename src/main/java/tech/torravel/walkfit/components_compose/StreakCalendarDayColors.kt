/*
 * Holds the colors for streak calendar day cells: week day text states, progress, and rest,
 * in-progress and completed day fills.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable lets Compose skip recomposition when an equal instance is passed again, and data class
 * equality makes that comparison by value.
 */
@Immutable
data class StreakCalendarDayColors(
    val weekDayText: Color,
    val weekDayTodayText: Color,
    val weekDaySelectedBackground: Color,
    val weekDaySelectedTodayBackground: Color,
    val weekDayDisabledText: Color,
    val progress: Color,
    val progressBackground: Color,
    val streakBackground: Color,
    val restDayBackground: Color,
    val inProgressDayBackground: Color,
    val completedDayBackground: Color,
    val completedDayText: Color,
    val inProgressDayText: Color,
)
