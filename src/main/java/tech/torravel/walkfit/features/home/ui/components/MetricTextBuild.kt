/*
 * Bundles formatters that turn a T into value, goal and composable unit text.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable

internal data class MetricTextBuild<T>(
    val value: (T) -> String,
    val goal: (T) -> String,
    val unit: @Composable (T) -> String,
)
