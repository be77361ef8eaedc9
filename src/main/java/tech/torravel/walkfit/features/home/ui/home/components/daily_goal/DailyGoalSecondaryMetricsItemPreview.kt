/*
 * Wraps the shared secondaryMetricsItemLambda in a dark gray Surface, passing the stored lambda
 * itself as content.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val dailyGoalSecondaryMetricsItemPreview = @Composable {
    Surface(color = Color.DarkGray, content = secondaryMetricsItemLambda)
}
