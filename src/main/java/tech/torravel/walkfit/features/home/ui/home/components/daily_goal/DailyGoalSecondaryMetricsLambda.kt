package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts the metric composable when its recompose scope is invalidated.
internal class DailyGoalSecondaryMetricsLambda(
    private val title: String,
    private val transition: Transition<Pair<Int, Int>>,
    private val textBuilder: DailyGoalMetricTextBuild<Int>,
    private val modifier: Modifier,
) {
    /**
     * Metric restarts with the arguments captured at creation.
     */
    @Composable
    operator fun invoke() {
        Metric(title, transition, textBuilder, modifier)
    }
}
