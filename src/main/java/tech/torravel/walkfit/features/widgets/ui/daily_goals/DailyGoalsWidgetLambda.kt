/*
 * Keeps a size and a Glance modifier so that invoke can draw StepProgressItem again with them.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier

class DailyGoalsWidgetLambda(
    val size: Float,
    val modifier: GlanceModifier,
) {
    @Composable
    operator fun invoke() {
        StepProgressItem(size, modifier)
    }
}
