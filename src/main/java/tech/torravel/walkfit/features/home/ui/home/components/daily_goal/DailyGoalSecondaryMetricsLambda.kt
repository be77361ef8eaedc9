package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts the metric composable when its recompose scope is invalidated.
internal class DailyGoalSecondaryMetricsLambda<T>(
    private val title: String,
    private val transition: Transition<T>,
    private val textBuilder: DailyGoalMetricTextBuild<T>,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is unused. The captured flags get bit 1 set before
     * updateChangedFlags, so Metric restarts with the arguments captured at creation.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Metric(
            title,
            transition,
            textBuilder,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
