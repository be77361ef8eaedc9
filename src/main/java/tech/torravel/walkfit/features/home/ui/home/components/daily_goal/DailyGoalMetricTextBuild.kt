/*
 * Bundles three text builders for a metric: its value, its goal, and a Context-aware unit label.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import android.content.Context

internal data class DailyGoalMetricTextBuild<T>(
    val value: (T) -> String,
    val goal: (T) -> String,
    val unit: (Context, T, Boolean) -> String,
)
